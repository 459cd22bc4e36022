/*
 * Static helpers that write a fixed message at debug, info, warning or error level. Each call
 * reads LoggerHolder.LOGGER's tag afresh, so a later change to the tag applies to the lines logged
 * after it.
 */
package unnamed;

import android.util.Log;

/** Log lines under the tag last named through LoggerHolder.LOGGER. */
public final class CoroutineLogger {
    /**
     * The private constructor leaves only the static methods to use.
     */
    private CoroutineLogger() {
    }

    public static void begin() {
        Log.d(LoggerHolder.LOGGER.tag, "begin");
    }

    public static void fail() {
        Log.w(LoggerHolder.LOGGER.tag, "failed");
    }

    /** A step was asked for before the work it needs was set up. */
    public static void report() {
        Log.w(LoggerHolder.LOGGER.tag, "not initialized");
    }

    public static void logInfo() {
        Log.i(LoggerHolder.LOGGER.tag, "info");
    }

    public static void logWarning() {
        Log.w(LoggerHolder.LOGGER.tag, "warning");
    }

    public static void logError() {
        Log.e(LoggerHolder.LOGGER.tag, "error");
    }
}
