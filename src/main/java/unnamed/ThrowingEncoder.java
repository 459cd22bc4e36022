/*
 * Fallback encoder that rejects every value with an EncodingException naming the value's canonical
 * class.
 */
package unnamed;

public final class ThrowingEncoder implements ObjectEncoder {

    @Override
    public final void encode(Object value, Object encoder) {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
