/*
 * Logs at error level with the stack trace; a null message becomes the text "null" rather than
 * failing.
 */
package unnamed;

import android.util.Log;

/** Logs a caught error (TaskRunnable4 case 17). Not in the first commit: written from its callers. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void logError(Throwable error) {
        Log.e("LogUtils", String.valueOf(error.getMessage()), error);
    }
}
