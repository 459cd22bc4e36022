/*
 * Process-wide cache of SharedPreferences handles keyed by file name. get makes the one instance
 * on its first call, and every getter and putter finds its file through prefs, which opens the
 * file once and then reuses the handle. Writes use apply, so they reach memory at once and disk
 * later.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Hands out SharedPreferences by file name, cached per name, for the icon layout screen; the file
 * is the launcher's default preferences, where LauncherPrefs keeps the other settings.
 */
public final class SharedPrefsManager {
    private static SharedPrefsManager sInstance;

    public final Context context;
    public final HashMap<String, SharedPreferences> preferencesMap = new HashMap<>();

    private SharedPrefsManager(Context context) {
        this.context = context;
    }

    public static synchronized SharedPrefsManager get(Context context) {
        if (sInstance == null) {
            // The application context is kept, so the instance never holds an activity; later
            // calls ignore the context they pass.
            sInstance = new SharedPrefsManager(context.getApplicationContext());
        }
        return sInstance;
    }

    public static String getPrefName(Context context) {
        // For a package named a.b this gives a.b_preferences, the file name of the package's
        // default preferences.
        return context.getPackageName() + "_preferences";
    }

    private SharedPreferences prefs(String prefName) {
        SharedPreferences preferences = preferencesMap.get(prefName);
        if (preferences == null) {
            preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            preferencesMap.put(prefName, preferences);
        }
        return preferences;
    }

    /**
     * Note the argument order: the default comes first, then the file name, then the key.
     */
    public int getInt(int defaultValue, String prefName, String key) {
        return prefs(prefName).getInt(key, defaultValue);
    }

    public void putInt(int value, String prefName, String key) {
        prefs(prefName).edit().putInt(key, value).apply();
    }

    public void putString(String prefName, String key, String value) {
        prefs(prefName).edit().putString(key, value).apply();
    }

    public void putFloat(String prefName, String key, float value) {
        prefs(prefName).edit().putFloat(key, value).apply();
    }

    public void putBoolean(String prefName, String key, boolean value) {
        prefs(prefName).edit().putBoolean(key, value).apply();
    }
}
