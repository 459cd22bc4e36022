package unnamed;

/**
 * An IllegalStateException subtype carrying only a message, so existing IllegalStateException
 * handlers catch it.
 */
public final class InvalidStateException extends IllegalStateException {
    public InvalidStateException(String message) {
        super(message);
    }
}
