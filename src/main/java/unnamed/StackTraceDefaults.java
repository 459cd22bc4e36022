/*
 * Holds one empty stack-trace array in a static field, for exceptions to share instead of
 * capturing a trace each time.
 */
package unnamed;

/**
 * Absent from the first commit; written for it: the shared default stack trace that ComposeScopeCancellationException of variants past 1 takes instead of filling its own.
 */
public final class StackTraceDefaults {
    public static final StackTraceElement[] TRACE = new StackTraceElement[0];

    private StackTraceDefaults() {
    }
}
