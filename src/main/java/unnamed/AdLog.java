/*
 * Writes debug-level log lines under the "AdBean" tag.
 */
package unnamed;

import android.util.Log;

/** Log lines of the ad manager, under its "AdBean" tag. */
public final class AdLog {
    private AdLog() {
    }

    public static void log(String message) {
        Log.d("AdBean", message);
    }
}
