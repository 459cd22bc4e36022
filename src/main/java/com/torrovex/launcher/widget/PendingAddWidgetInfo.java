/*
 * Copies the provider's component, spans and minimum spans into a pending item. It picks the
 * custom-widget item type when the provider is marked as a custom widget, otherwise
 * ITEM_TYPE_APPWIDGET.
 */
package com.torrovex.launcher.widget;

import android.os.Bundle;

import com.torrovex.launcher.PendingAddItemInfo;
import com.torrovex.launcher.LauncherAppWidgetInfo;
import com.torrovex.launcher.LauncherAppWidgetProviderInfo;

/** A widget about to be added to the workspace, before it has an app widget id. */
public class PendingAddWidgetInfo extends PendingAddItemInfo {
    public final LauncherAppWidgetProviderInfo info;
    /** The options the widget is bound with; none by default. */
    public Bundle bindOptions;

    public PendingAddWidgetInfo(LauncherAppWidgetProviderInfo info) {
        // The whole provider is kept so later steps can read the rest of it; bindOptions stays
        // null until a caller sets it.
        this.info = info;
        componentName = info.provider;
        itemType = info.isCustomWidget ? LauncherAppWidgetInfo.ITEM_TYPE_CUSTOM_APPWIDGET : ITEM_TYPE_APPWIDGET;
        spanX = info.spanX;
        spanY = info.spanY;
        minSpanX = info.minSpanX;
        minSpanY = info.minSpanY;
    }
}
