/*
 * Copies an item's container, screen, cell, span and minimum span into a new item and keeps the
 * app widget id beside them. The placement can then be finished once the activity's result comes
 * back.
 */
package com.torrovex.launcher.util;

import com.torrovex.launcher.ItemInfo;

/**
 * An item that waits for an activity's result before it is placed: a widget whose binding the
 * user is asked to allow. It keeps the item's place and the widget's id.
 */
public class PendingRequestArgs extends ItemInfo {
    private final int mWidgetId;

    public PendingRequestArgs(ItemInfo info, int appWidgetId) {
        container = info.container;
        screenId = info.screenId;
        cellX = info.cellX;
        cellY = info.cellY;
        spanX = info.spanX;
        spanY = info.spanY;
        minSpanX = info.minSpanX;
        minSpanY = info.minSpanY;
        // Only position and size are copied; every other ItemInfo field keeps its default.
        mWidgetId = appWidgetId;
    }

    public int getWidgetId() {
        return mWidgetId;
    }
}
