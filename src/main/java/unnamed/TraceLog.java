/*
 * Writes debug, warning and error lines, reading LoggerHolder.LOGGER.tag on every call so that a
 * changed tag applies at once.
 */
package unnamed;

import android.util.Log;

/** Trace lines under the tag last named through LoggerHolder.LOGGER. */
public final class TraceLog {
    private TraceLog() {
    }

    public static void debug(String message) {
        // String.valueOf turns a null message into "null".
        Log.d(LoggerHolder.LOGGER.tag, String.valueOf(message));
    }

    public static void warn() {
        Log.w(LoggerHolder.LOGGER.tag, "skipped");
    }

    public static void error() {
        Log.e(LoggerHolder.LOGGER.tag, "error");
    }
}
