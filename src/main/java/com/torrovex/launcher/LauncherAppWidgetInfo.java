/*
 * Records a placed widget's id and provider, and tells the launcher's own widgets apart from other
 * apps' widgets.
 */
package com.torrovex.launcher;

import android.content.ComponentName;

/** A widget placed on the home screen. */
public class LauncherAppWidgetInfo extends ItemInfo {

    /** Item type of the launcher's own widgets, drawn by its views. */
    public static final int ITEM_TYPE_CUSTOM_APPWIDGET = 5;

    /**
     * Stays -1 when no id is given, as happens after the no-argument constructor.
     */
    public int appWidgetId = -1;
    public ComponentName providerName;

    public LauncherAppWidgetInfo() {
        itemType = ITEM_TYPE_APPWIDGET;
    }

    public LauncherAppWidgetInfo(int appWidgetId, ComponentName providerName) {
        this();
        this.appWidgetId = appWidgetId;
        this.providerName = providerName;
    }

    /** Whether the widget is one of the launcher's own, drawn by its views. */
    public boolean isCustomWidget() {
        // Either test is enough on its own: the custom item type, or a provider from one fixed
        // package even when the type is the ordinary widget type.
        return itemType == ITEM_TYPE_CUSTOM_APPWIDGET
                || providerName != null && "com.welrovan.oreo".equals(providerName.getPackageName());
    }
}
