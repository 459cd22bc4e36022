/*
 * Item operator that picks out the view of the widget with one app widget id, for a walk over
 * workspace items.
 */
package com.torrovex.launcher;

import android.view.View;

final class WorkspaceAppWidgetIdOperator implements Workspace$ItemOperator {
    /**
     * Compared with == against each widget's id.
     */
    final int appWidgetId;

    public WorkspaceAppWidgetIdOperator(int appWidgetId) {
        this.appWidgetId = appWidgetId;
    }

    @Override
    public final boolean evaluate(View view, ItemInfo itemInfo) {
        // Matches only widget items with this app widget id. Other item types never match.
        return (itemInfo instanceof LauncherAppWidgetInfo) && ((LauncherAppWidgetInfo) itemInfo).appWidgetId == appWidgetId;
    }
}
