/*
 * Runtime exception built on SdkRuntimeException, with message, message-and-cause and cause-only
 * constructors.
 */
package unnamed;

public final class ProcessingException extends SdkRuntimeException {
    public
    ProcessingException(final String s) {
        super(s);
    }

    public ProcessingException(final String detailMessage, final Throwable cause) {
        super(detailMessage, cause);
    }

    public ProcessingException(final Throwable cause) {
        super(cause);
    }
}
