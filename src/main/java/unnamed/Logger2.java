/*
 * Logs at error level with stack trace, the text being message followed directly by subject.
 */
package unnamed;

import android.util.Log;

/** Logs a failed call (ReflectiveInvocationHandler). Not in the first commit. */
public final class Logger2 {
    public static void logError(String message, Object subject, Throwable error) {
        Log.e("Logger2", message + subject, error);
    }
}
