/*
 * Holds one fixed int flag, and the private constructor keeps the class from being instantiated.
 */
package unnamed;

/** The trace flag that traced sections read before they open (TaskRunnable4 case 14). Not in the first commit. */
public final class TraceConstants {
    public static final int TRACE_FLAG = 0;

    private TraceConstants() {
    }
}
