/*
 * Each method always throws its unchecked exception with the given message and never returns; the
 * private constructor makes this a static-only holder.
 */
package unnamed;

/** Throws the exceptions that inlined checks name (TaskRunnable4 case 7, ServiceHolder2, the binding mappers). Not in the first commit. */
public final class ErrorHelper {
    private ErrorHelper() {
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }
}
