package com.torrovex.launcher.popup;

import android.view.View;

import com.welrovan.oreo.R;
import com.torrovex.launcher.FolderInfo;
import com.torrovex.launcher.ItemInfo;
import com.torrovex.launcher.Launcher;

public final class SystemShortcut$AppInfo extends SystemShortcut {
    public final int actionType;

    /**
     * This constructor always sets type 2, the remove-from-drawer action.
     */
    public SystemShortcut$AppInfo() {
        super(R.drawable.qm_remove, R.string.quickmenu_remove);
        this.actionType = 2;
    }

    @Override
    public View.OnClickListener getOnClickListener(View view, ItemInfo itemInfo, Launcher launcher) {
        switch (this.actionType) {
            case 0:
                return new SystemShortcut$AppInfo$1(launcher, itemInfo, 0);
            case 1:
                // Expand is offered only for folders with container -100 whose spanY is not 2. Any
                // other item gets null.
                return (!(itemInfo instanceof FolderInfo) || itemInfo.container != -100 || itemInfo.spanY == 2) ? null : new SystemShortcut$AppInfo$1(launcher, itemInfo, 1);
            default:
                return new SystemShortcut$AppInfo$1(launcher, itemInfo, 2);
        }
    }

    public SystemShortcut$AppInfo(int iconResId, int labelResId, int type) {
        super(iconResId, labelResId);
        this.actionType = type;
    }
}
