/*
 * A single instance wraps the application context and opens a named preferences file on each call;
 * getInstance rebuilds it when handed a context whose application context differs from the stored
 * one. Writes use apply, so they reach memory at once and disk later.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Values kept in a named preferences file; the default name is the app's default preferences. */
public final class MultiPrefs {
    private static MultiPrefs sInstance;

    private final Context mContext;

    private MultiPrefs(Context context) {
        mContext = context;
    }

    public static synchronized MultiPrefs getInstance(Context context) {
        // Comparing application contexts means every activity of the app shares one instance.
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new MultiPrefs(context.getApplicationContext());
        }
        return sInstance;
    }

    /** The name of the default preferences file, which PreferenceManager also reads. */
    public static String getPrefsName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    private SharedPreferences prefs(String prefsName) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public String getString(String prefsName, String key, String defaultValue) {
        return prefs(prefsName).getString(key, defaultValue);
    }

    public void putString(String prefsName, String key, String value) {
        prefs(prefsName).edit().putString(key, value).apply();
    }
}
