/*
 * Wraps a message and its cause in an unchecked RuntimeException and throws it.
 */
package unnamed;

/** Gson's reflective construction failures. */
public final class ReflectionErrors {
    private ReflectionErrors() {
    }

    public static void fail(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
