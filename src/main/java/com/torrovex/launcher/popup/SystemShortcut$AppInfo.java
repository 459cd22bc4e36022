/*
 * Builds popup actions whose click behaviour is fixed by an integer type set at construction: type
 * 0 opens the item's details screen, type 1 expands a desktop folder, and any other value removes
 * a folder from the app drawer. getOnClickListener checks whether the pressed item fits the type
 * and hands the type on to AppInfoClickListener, whose onClick runs the matching branch. The
 * expand and remove branches close all open floating views afterwards; the details branch does
 * not.
 */
package com.torrovex.launcher.popup;

import android.view.View;

import com.torrovex.launcher.AbstractFloatingView;
import com.torrovex.launcher.InfoDropTarget;
import com.torrovex.launcher.Workspace;
import com.torrovex.launcher.folder.FolderIcon;
import com.welrovan.oreo.R;
import com.torrovex.launcher.FolderInfo;
import com.torrovex.launcher.ItemInfo;
import com.torrovex.launcher.Launcher;

public final class SystemShortcut$AppInfo extends SystemShortcut {
    public final int actionType;

    /**
     * The no-argument form always produces the remove-from-drawer action (type 2) with the remove
     * icon and label.
     */
    public SystemShortcut$AppInfo() {
        super(R.drawable.qm_remove, R.string.quickmenu_remove);
        this.actionType = 2;
    }

    @Override
    public View.OnClickListener getOnClickListener(View view, ItemInfo itemInfo, Launcher launcher) {
        switch (this.actionType) {
            case 0:
                return new AppInfoClickListener(launcher, itemInfo, 0);
            case 1:
                // Type 1 applies only to a FolderInfo on the desktop whose spanY is not 2; a
                // desktop folder with spanY 2 gets null.
                return (!(itemInfo instanceof FolderInfo) || itemInfo.container != ItemInfo.CONTAINER_DESKTOP || itemInfo.spanY == 2) ? null : new AppInfoClickListener(launcher, itemInfo, 1);
            default:
                // Any type other than 0 or 1 is passed on as 2, so the listener takes its remove
                // branch.
                return new AppInfoClickListener(launcher, itemInfo, 2);
        }
    }

    public SystemShortcut$AppInfo(int iconResId, int labelResId, int type) {
        super(iconResId, labelResId);
        this.actionType = type;
    }

    static final class AppInfoClickListener implements View.OnClickListener {
        public final int actionType;
        final /* synthetic */ Launcher launcher;
        final /* synthetic */ ItemInfo itemInfo;

        public AppInfoClickListener(Launcher launcher, ItemInfo itemInfo, int type) {
            this.actionType = type;
            this.launcher = launcher;
            this.itemInfo = itemInfo;
        }

        @Override
        public final void onClick(View v) {
            switch (this.actionType) {
                case 0:
                    InfoDropTarget.startDetailsActivityForInfo(this.itemInfo, this.launcher, null, Launcher.getViewBounds(v), this.launcher.getActivityLaunchOptions(v));
                    return;
                case 1:
                    Workspace workspace = this.launcher.mWorkspace;
                    if (workspace != null) {
                        // The expand call needs the workspace to exist and the item's bound view
                        // to be a FolderIcon; otherwise only the views are closed.
                        View itemView = workspace.getViewForTag(this.itemInfo);
                        if (itemView instanceof FolderIcon) {
                            ((FolderIcon) itemView).expandFolder(0);
                        }
                    }
                    AbstractFloatingView.closeAllOpenViews(this.launcher, true);
                    return;
                default:
                    // Removes the folder from the app drawer, then closes the popup and any other
                    // floating views.
                    this.launcher.getAppsView().removeFolderFromDrawer((FolderInfo) this.itemInfo);
                    AbstractFloatingView.closeAllOpenViews(this.launcher, true);
                    return;
            }
        }
    }
}
