/*
 * Static slot for the preferences; it stays null until code elsewhere assigns it.
 */
package unnamed;

import android.content.SharedPreferences;

/** The search page's settings ("search_setting"), opened on first use. */
public final class SearchSettings {
    public static SharedPreferences settings;

    private SearchSettings() {
    }
}
