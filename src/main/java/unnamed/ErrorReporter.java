/*
 * report logs at error level under one fixed tag and returns; fail never returns, because it
 * always throws an AssertionError carrying the message and the cause.
 */
package unnamed;

import android.util.Log;

/** Reports a state the code did not expect to the log. */
public final class ErrorReporter {

    private static final String TAG = "ErrorReporter";

    private ErrorReporter() {
    }

    public static void report(String message) {
        Log.e(TAG, message);
    }

    /** A state that must not happen: thrown as an AssertionError with its cause. */
    public static void fail(String message, Throwable cause) {
        throw new AssertionError(message, cause);
    }
}
