/*
 * Serves two roles: a workspace item visitor for a deferred widget refresh, and the launcher's
 * Home-press listener. Each method casts the owner to its own type, so the constructor argument
 * decides which role works. Launcher.onNewIntent builds one with itself to close an open sidebar.
 * Launcher.bindAppWidget creates the deferred refresh whose placeholders evaluate swaps for real
 * widgets.
 */
package com.torrovex.launcher;

import android.view.View;

import com.torrovex.launcher.slidingmenu.lib.SlidingMenu;
import com.torrovex.launcher.slidingmenu.lib.app.SlidingFragmentActivity;
import com.torrovex.launcher.util.HomeListener$OnHomePressedListener;

/**
 * One class used two ways. evaluate reads owner as a DeferredWidgetRefresh, and onHomePressed
 * reads it as a Launcher, so each use needs its matching owner.
 */
final class HomeOrWidgetRefreshHandler implements HomeListener$OnHomePressedListener, Workspace$ItemOperator {
    final Object owner;
    public HomeOrWidgetRefreshHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public boolean evaluate(View view, ItemInfo info) {
        Workspace$DeferredWidgetRefresh refresh = (Workspace$DeferredWidgetRefresh) owner;
        Workspace workspace = refresh.this$0;
        // Pending widget placeholders in the refresh set are removed and bound again as real
        // widgets.
        if (view instanceof PendingAppWidgetHostView && Workspace$DeferredWidgetRefresh.getPendingInfos(refresh).contains(info)) {
            // Removed without deleteFromDb, so the widget's row and id survive and bindAppWidget
            // can rebind the same LauncherAppWidgetInfo with its existing appWidgetId.
            workspace.mLauncher.removeItem(view, info, false);
            workspace.mLauncher.bindAppWidget((LauncherAppWidgetInfo) info);
        }
        // Returning false keeps the search going, so every matching view is handled.
        return false;
    }

    @Override
    public void onHomePressed() {
        SlidingFragmentActivity activity = (Launcher) owner;
        // With no sliding menu, or a closed one, Home does nothing here.
        if (activity.getSlidingMenu() != null && activity.getSlidingMenu().isMenuShowing()) {
            SlidingMenu slidingMenu = activity.getSlidingMenu();
            // The outer check already requires the menu to be showing, so Home only ever closes
            // it.
            if (slidingMenu.isMenuShowing()) {
                slidingMenu.showContent(true);
            } else {
                slidingMenu.showMenu(true);
            }
        }
    }
}
