/*
 * Gives SdkRuntimeException three constructors, taking a message, a message with a cause, or a
 * cause alone, each passed straight up.
 */
package unnamed;

public final class WrappedException extends SdkRuntimeException {
    public WrappedException(String errorMessage) {
        super(errorMessage);
    }

    public WrappedException(String errorMessage, Throwable cause) {
        super(errorMessage, cause);
    }

    public WrappedException(Throwable cause) {
        super(cause);
    }
}
