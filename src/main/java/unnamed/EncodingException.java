/*
 * Unchecked, so encoders can throw it without declaring it; it carries only a message.
 */
package unnamed;

/** Thrown when a value can't be encoded (ThrowingEncoder). Not in the first commit. */
public class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
