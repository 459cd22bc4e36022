/*
 * Keeps one JSON string per app widget id in a private preferences file, under a fixed prefix plus
 * the id; WidgetMetaStore writes to the same file under other prefixes.
 */
package unnamed;

import android.content.Context;

/**
 * The composed widget's style (its ClockFreeStyleBean as JSON) kept under the widget's id when the
 * style has a free-style layer, so that the free-style view made for that id finds its cells.
 */
public final class WidgetConfigStore {
    private WidgetConfigStore() {
    }

    public static void saveConfig(Context context, int appWidgetId, String json) {
        // apply() updates the in-memory preferences at once and writes to disk later, so a
        // readConfig straight after already sees the new JSON.
        context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).edit().putString("pref_widget_cfg_" + appWidgetId, json).apply();
    }

    public static String readConfig(Context context, int appWidgetId) {
        // An id with nothing saved gives the empty default.
        return context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).getString("pref_widget_cfg_" + appWidgetId, "");
    }
}
