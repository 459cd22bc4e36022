/*
 * Wraps Context.getSharedPreferences behind a singleton tied to the application context; every
 * getter and setter takes the file name. Single writes go out through apply, asynchronously.
 * Staged writes collect in one Editor per file name until commit(name) writes them synchronously
 * and drops that Editor.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes values in a named shared-preferences file. The default name is the
 * launcher's settings file, the one its preference screens write.
 */
public final class PrefsStore {
    private static PrefsStore instance;
    private final Context context;
    private final java.util.HashMap<String, SharedPreferences.Editor> staged = new java.util.HashMap<>();

    private PrefsStore(Context context) {
        this.context = context;
    }

    public static PrefsStore getInstance(Context context) {
        // The singleton is rebuilt whenever the caller's application context differs from the
        // stored one, which keeps it bound to the current application context.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PrefsStore(context.getApplicationContext());
        }
        return instance;
    }

    public static String getPrefsName(Context context) {
        // For example, package "a.b" gives "a.b_preferences", the file that PreferenceManager's
        // default preferences use.
        return context.getPackageName() + "_preferences";
    }

    private SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String name, String key, String defaultValue) {
        return prefs(name).getString(key, defaultValue);
    }

    public void putString(String name, String key, String value) {
        prefs(name).edit().putString(key, value).apply();
    }

    public int getInt(String name, String key, int defaultValue) {
        return prefs(name).getInt(key, defaultValue);
    }

    /**
     * The value comes first here, unlike in putString.
     */
    public void putInt(int value, String name, String key) {
        prefs(name).edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String name, String key, boolean defaultValue) {
        return prefs(name).getBoolean(key, defaultValue);
    }

    public void removeKey(String name, String key) {
        prefs(name).edit().remove(key).apply();
    }

    /** Removes the key at once, for a value whose type no longer reads back. */
    public void deleteKey(String name, String key) {
        prefs(name).edit().remove(key).commit();
    }

    /** Stages an int in the named file; written with the other staged edits by commit(name). */
    public void stageInt(int value, String name, String key) {
        // Staged edits live only in memory, so any that are not committed are lost when the
        // process ends. Staging again before commit adds to the same Editor.
        staged(name).putInt(key, value);
    }

    public void stageRemove(String name, String key) {
        staged(name).remove(key);
    }

    /** Writes the named file's staged edits at once. */
    public void commit(String name) {
        // remove returns the Editor and forgets it in one step, so a second commit(name) with
        // nothing newly staged does nothing.
        SharedPreferences.Editor editor = staged.remove(name);
        if (editor != null) {
            editor.commit();
        }
    }

    private SharedPreferences.Editor staged(String name) {
        SharedPreferences.Editor editor = staged.get(name);
        if (editor == null) {
            editor = prefs(name).edit();
            staged.put(name, editor);
        }
        return editor;
    }
}
