/*
 * Produces pending results: an empty one, a fallback, or one from a signing key and a payload,
 * optionally with a salt.
 */
package unnamed;

import dramerex.SigningKey;

public interface SignerSource {
   PendingResult createEmpty();

   PendingResult createFallback();

   PendingResult signPayload(SigningKey key, byte[] payload);

   PendingResult signPayloadWithSalt(SigningKey key, byte[] payload, byte[] salt);
}
