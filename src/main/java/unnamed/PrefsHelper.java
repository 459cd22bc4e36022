/*
 * A one-call shortcut to the default SharedPreferences, the same file whose name
 * PrefsStore.getPrefsName builds.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The launcher's settings: the app's default preferences. */
public final class PrefsHelper {
    private PrefsHelper() {
    }

    public static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
