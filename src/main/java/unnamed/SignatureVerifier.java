/*
 * Checks a signature against each candidate verifier chosen for it and accepts on the first that
 * passes, ignoring each GeneralSecurityException along the way. If no candidate passes, including
 * when there are none, it ends by calling throwGeneralSecurity with "invalid signature".
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class SignatureVerifier implements SignatureCheck {
    public final VerifierSet keysetManager;

    public SignatureVerifier(VerifierSet keysetManager) {
        this.keysetManager = keysetManager;
    }

    @Override // unnamed.SignatureCheck
    public final void verify(byte[] signature, byte[] message) {
        for (VerifierEntry entry : (Iterable<VerifierEntry>) this.keysetManager.candidatesFor(signature)) {
            try {
                entry.verifier.verify(signature, message);
                int length = message.length;
                return;
            } catch (GeneralSecurityException e) {
            }
        }
        ChaChaParameterParser.throwGeneralSecurity("invalid signature");
    }
}
