/*
 * Offers edit-related popup actions backed by SystemShortcut$Widgets.WidgetsClickListener. Type 0
 * yields that listener's icon-and-title editor, since its two-argument constructor sets type 1.
 * Any other type yields its remove branch, only for items that are not AppInfo and have a target
 * component.
 */
package com.torrovex.launcher.popup;

import android.view.View;

import com.torrovex.launcher.AppInfo;
import com.torrovex.launcher.ItemInfo;
import com.torrovex.launcher.Launcher;

public final class SystemShortcut$EditIcon extends SystemShortcut {
    public final int actionType;

    public SystemShortcut$EditIcon(int iconResId, int labelResId, int type) {
        super(iconResId, labelResId);
        this.actionType = type;
    }

    @Override
    public View.OnClickListener getOnClickListener(View view, ItemInfo itemInfo, Launcher launcher) {
        switch (this.actionType) {
            case 0:
                return new SystemShortcut$Widgets.WidgetsClickListener(itemInfo, launcher);
            default:
                return (itemInfo instanceof AppInfo) || itemInfo.getTargetComponent() == null ? null : new SystemShortcut$Widgets.WidgetsClickListener(launcher, itemInfo, 2);
        }
    }
}
