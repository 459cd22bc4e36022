/*
 * Cancellation exception whose stack trace is picked by a variant number rather than captured
 * where it is thrown.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ComposeScopeCancellationException extends CancellationException {

    /**
     * Picks the trace in fillInStackTrace: 0 and 1 give an empty trace, and any other value gives
     * StackTraceDefaults.TRACE.
     */
    public final int variant;

    public ComposeScopeCancellationException() {
        // The no-argument form always uses variant 0, so it never carries frames.
        super("The coroutine scope left the composition");
        variant = 0;
    }

    public ComposeScopeCancellationException(String description, int variant) {
        super(description);
        this.variant = variant;
        // the super constructor filled the trace before the variant was known
        fillInStackTrace();
    }

    @Override
    public Throwable fillInStackTrace() {
        switch (variant) {
            case 0:
                setStackTrace(new StackTraceElement[0]);
                return this;
            case 1:
                setStackTrace(new StackTraceElement[0]);
                return this;
            default:
                setStackTrace(StackTraceDefaults.TRACE);
                return this;
        }
    }

}
