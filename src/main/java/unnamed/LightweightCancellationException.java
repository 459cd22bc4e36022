/*
 * Cancellation exception whose fillInStackTrace never captures the real call stack. Mode 0
 * attaches the shared StackTraces.sharedTrace and any other mode an empty array. Throwable's
 * constructor calls fillInStackTrace before stackTraceMode is assigned, so that first call always
 * sees 0.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class LightweightCancellationException extends CancellationException {
    public final int stackTraceMode;

    public LightweightCancellationException(final String s, final int stackTraceMode) {
        super(s);
        this.stackTraceMode = stackTraceMode;
    }

    @Override
    public final Throwable fillInStackTrace() {
        switch (this.stackTraceMode) {
            default: {
                this.setStackTrace(new StackTraceElement[0]);
                return this;
            }
            case 0: {
                this.setStackTrace(StackTraces.sharedTrace);
                return this;
            }
        }
    }
}
