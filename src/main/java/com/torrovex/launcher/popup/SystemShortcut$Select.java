package com.torrovex.launcher.popup;

import android.view.View;

import com.torrovex.launcher.AppInfo;
import com.torrovex.launcher.FolderInfo;
import com.torrovex.launcher.ItemInfo;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.Utilities;

public final class SystemShortcut$Select extends SystemShortcut {
    public final int actionType;

    public SystemShortcut$Select(int iconResId, int labelResId, int type) {
        super(iconResId, labelResId);
        this.actionType = type;
    }

    @Override
    public View.OnClickListener getOnClickListener(View view, ItemInfo itemInfo, Launcher launcher) {
        switch (this.actionType) {
            case 0:
                // Passes the view instead of itemInfo because action 0 reads its height and clicks
                // it.
                return (itemInfo instanceof AppInfo) ? new SystemShortcut$Select$1(launcher, view, 0) : null;
            case 1:
                // Only for folders with container -100 whose spanX is not 1.
                return (itemInfo instanceof FolderInfo) && itemInfo.container == -100 && itemInfo.spanX != 1 ? new SystemShortcut$Select$1(launcher, itemInfo, 1) : null;
            case 2:
                // Only in the parallax launcher, and only for folders with container -100 whose
                // spanX is not 3.
                return (!Utilities.IS_PARALLAX_LAUNCHER || !(itemInfo instanceof FolderInfo) || itemInfo.container != -100 || itemInfo.spanX == 3) ? null : new SystemShortcut$Select$1(launcher, itemInfo, 2);
            default:
                // Uninstall is offered for every item, with no filter.
                return new SystemShortcut$Select$1(launcher, itemInfo, 3);
        }
    }
}
