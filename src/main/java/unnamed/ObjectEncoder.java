/*
 * A single-method contract that takes the value and an untyped encoder context.
 */
package unnamed;

/** Writes a value into an encoder context (ThrowingEncoder). Not in the first commit. */
public interface ObjectEncoder {
    void encode(Object value, Object encoder);
}
