/*
 * One empty, shared stack-trace array kept in a static field, for exceptions to set rather than
 * capture their own.
 */
package unnamed;

/**
 * Absent from the first commit; written for it: the shared stack trace that LightweightCancellationException of mode 0 takes instead of filling its own.
 */
public final class StackTraces {
    public static final StackTraceElement[] sharedTrace = new StackTraceElement[0];

    private StackTraces() {
    }
}
