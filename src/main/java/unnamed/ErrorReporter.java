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
}
