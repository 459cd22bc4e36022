/*
 * Keeps one process-wide helper that reads and writes each package's record in a private
 * preference file named by getDefaultLauncherKey. putPref picks the typed setter from the value's
 * runtime class and saves with apply, in the background. clearPending instead commits
 * synchronously.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers, per launcher package, when and whether the user was asked to make this launcher the
 * default home app. Each package's record is a preference file named by its key.
 */
public final class DefaultLauncherHelper {
    private static DefaultLauncherHelper instance;
    private final Context context;

    private DefaultLauncherHelper(Context context) {
        // Holds the application context, so the static instance keeps no caller's activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * synchronized so two first callers cannot both build an instance; every later call ignores
     * the context it passes.
     */
    public static synchronized DefaultLauncherHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DefaultLauncherHelper(context);
        }
        return instance;
    }

    /** The record's key for this package. */
    public static String getDefaultLauncherKey(Context context) {
        return context.getPackageName() + "_default_launcher";
    }

    public SharedPreferences getPrefs(String key) {
        return context.getSharedPreferences(key, Context.MODE_PRIVATE);
    }

    /** Stores a Long, Boolean or String value under name. */
    public static void putPref(SharedPreferences prefs, Object value, String name) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Long) {
            editor.putLong(name, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(name, (Boolean) value);
        } else {
            // Every other type, Integer included, is stored as its string form, and a null value
            // is stored as "null".
            editor.putString(name, String.valueOf(value));
        }
        editor.apply();
    }

    /** Writes the record's pending changes to disk now. */
    public void clearPending(String key) {
        // The editor carries no changes of its own; commit runs on this thread, and its boolean
        // result is ignored.
        getPrefs(key).edit().commit();
    }
}
