/*
 * Decrypts by trying, in order, each candidate entry the keyset lookup returns for the ciphertext,
 * returning the first plaintext any entry's primitive produces.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class MultiKeysetDecryptor implements Decryptor {
    public final KeysetLookup keysets;

    public MultiKeysetDecryptor(KeysetLookup keysetLookup) {
        this.keysets = keysetLookup;
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) {
        Iterable<KeysetEntry> entries = (Iterable<KeysetEntry>) this.keysets.getEntries(ciphertext);
        for (KeysetEntry keysetEntry : entries) {
            try {
                return keysetEntry.primitive.decrypt(ciphertext, associatedData);
            } catch (GeneralSecurityException ignored) {
            }
        }
        // Reached only when no entry succeeded, including when the lookup yields none.
        ChaChaParameterParser.throwGeneralSecurity("decryption failed");
        return null;
    }
}
