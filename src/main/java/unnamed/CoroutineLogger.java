package unnamed;

import android.util.Log;

/** Log lines under the tag last named through LoggerHolder.LOGGER. */
public final class CoroutineLogger {
    private CoroutineLogger() {
    }

    public static void begin() {
        Log.d(LoggerHolder.LOGGER.tag, "begin");
    }

    public static void fail() {
        Log.w(LoggerHolder.LOGGER.tag, "failed");
    }
}
