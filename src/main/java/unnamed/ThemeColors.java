/*
 * Process-wide singleton that looks up colour ints in the default shared preferences: an entry
 * under prefKey wins, otherwise the entry under propKey, otherwise the caller's default.
 * getThemeKey supplies the theme package name, falling back to this app's own package when none is
 * stored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Colours that the user sets per theme: a colour stored under a preference key wins, else the one
 * stored for the current theme under the property key, else the default.
 */
public final class ThemeColors {
    private static ThemeColors sInstance;
    public final Object context;

    private ThemeColors(Context context) {
        // Keeping the application context means the singleton never holds on to the activity that
        // first created it.
        this.context = context.getApplicationContext();
    }

    public static synchronized ThemeColors getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ThemeColors(context);
        }
        return sInstance;
    }

    /** The property key of the current theme: the theme package's name. */
    public static String getThemeKey(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_theme_package_name", context.getPackageName());
    }

    public int getColorOrDefault(int defaultColor, String propKey, String prefKey) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences((Context) context);
        // contains is checked first because getInt would return defaultColor for a missing
        // prefKey, which would hide the propKey fallback.
        if (prefs.contains(prefKey)) {
            return prefs.getInt(prefKey, defaultColor);
        }
        return prefs.getInt(propKey, defaultColor);
    }
}
