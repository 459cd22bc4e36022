/*
 * Writes two strings per widget id with commit(), so each write reaches disk before the call
 * returns, into the same preferences file that WidgetConfigStore uses.
 */
package unnamed;

import android.content.Context;

/**
 * Per widget id, the folder category and the widget type that ComposeWidgetView reads to find the
 * widget's res/<category>/<type>/layer_cfg.json.
 */
public final class WidgetMetaStore {
    private WidgetMetaStore() {
    }

    /**
     * The value given as type goes under pref_widget_category_ plus the id; setWidgetName keys by
     * pref_widget_type followed directly by the id, so id 12 gives pref_widget_type12.
     */
    public static void setWidgetType(Context context, int appWidgetId, String type) {
        context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).edit()
                .putString("pref_widget_category_" + appWidgetId, type).commit();
    }

    public static void setWidgetName(Context context, int appWidgetId, String name) {
        context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).edit()
                .putString("pref_widget_type" + appWidgetId, name).commit();
    }
}
