/*
 * log turns the argument array into text with Arrays.toString, such as "[a, 1]", or "null" for a
 * null array. It writes that text at debug level under LoggerHolder.LOGGER's current tag. The
 * shared holder instance has no state.
 */
package unnamed;

import android.util.Log;

/** Timber's forest under a lost name (the widget menu logs through it): log writes a debug line with its arguments under the tag last named through LoggerHolder. */
public final class DispatcherHolder {
    public static final DispatcherHolder holder = new DispatcherHolder();

    public static void log(Object[] args) {
        Log.d(LoggerHolder.LOGGER.tag, java.util.Arrays.toString(args));
    }
}
