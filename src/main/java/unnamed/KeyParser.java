/*
 * Contract for deserializing a key from a keyset view, annotations and primitive factory, which
 * may throw GeneralSecurityException, and for reporting its key and primitive classes.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyParser {
   Class getKeyClass();

   Object deserializeKey(KeysetView keyset, Annotations annotations, PrimitiveFactory factory) throws GeneralSecurityException;

   Class getPrimitiveClass();
}
