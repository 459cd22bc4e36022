/*
 * Static helpers for the settings screens: reading a boolean preference, testing whether an
 * activity can still be used, and counting settings visits in the default preferences.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Rating prompt state and small activity checks used by the settings screens.
 */
public final class RatePrefs {
    /** When the rating screen was last asked for, in milliseconds since the epoch; 0 never. */
    public static long lastRateTime;

    /**
     * Private, so the class is used only through its static members.
     */
    private RatePrefs() {
    }

    /** A boolean switch in the default preferences, off when never set. */
    public static boolean isPrefEnabled(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    public static boolean isActivityFinishing(Activity activity) {
        // A null activity counts as finishing, so callers can pass an activity that may be missing
        // without a separate check.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Counts the visits to the settings ("pref_setting_visits"); the rating itself is asked for
     * from the settings home's rate entry, which records lastRateTime.
     */
    public static void showRateDialogIfNeeded(Activity activity) {
        if (isActivityFinishing(activity)) {
            return;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Reads the count, adds one and writes it with apply, which saves asynchronously. The
        // count starts at 0, so the first visit stores 1.
        prefs.edit().putInt("pref_setting_visits", prefs.getInt("pref_setting_visits", 0) + 1).apply();
    }
}
