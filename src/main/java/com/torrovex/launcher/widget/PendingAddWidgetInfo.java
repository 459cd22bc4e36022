package com.torrovex.launcher.widget;

import com.torrovex.launcher.ItemInfo;
import com.torrovex.launcher.LauncherAppWidgetInfo;
import com.torrovex.launcher.LauncherAppWidgetProviderInfo;

/** A widget about to be added to the workspace, before it has an app widget id. */
public class PendingAddWidgetInfo extends ItemInfo {
    public final LauncherAppWidgetProviderInfo info;

    public PendingAddWidgetInfo(LauncherAppWidgetProviderInfo info) {
        this.info = info;
        itemType = info.isCustomWidget ? LauncherAppWidgetInfo.ITEM_TYPE_CUSTOM_APPWIDGET : ITEM_TYPE_APPWIDGET;
        spanX = info.spanX;
        spanY = info.spanY;
        minSpanX = info.minSpanX;
        minSpanY = info.minSpanY;
    }
}
