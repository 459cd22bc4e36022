package com.torrovex.launcher;

import android.view.View;

final class Workspace$26 implements Workspace$ItemOperator {
    final int appWidgetId;

    public Workspace$26(int i) {
        this.appWidgetId = i;
    }

    @Override
    public final boolean evaluate(View view, ItemInfo itemInfo) {
        // Matches only widget items with this app widget id. Other item types never match.
        return (itemInfo instanceof LauncherAppWidgetInfo) && ((LauncherAppWidgetInfo) itemInfo).appWidgetId == appWidgetId;
    }
}
