package com.torrovex.launcher.popup;

import android.view.View;

import com.welrovan.oreo.R;
import com.torrovex.launcher.ItemInfo;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.util.PackageUserKey;

public final class SystemShortcut$Widgets extends SystemShortcut {
    public SystemShortcut$Widgets() {
        super(R.drawable.qm_widget, R.string.widget_button_text);
    }

    @Override
    public View.OnClickListener getOnClickListener(View view, ItemInfo itemInfo, Launcher launcher) {
        // Returns null, hiding the option, when the package has no widgets. getTargetComponent
        // must not be null here.
        return launcher.getWidgetsForPackageUser(new PackageUserKey(itemInfo.getTargetComponent().getPackageName())) == null ? null : new SystemShortcut$Widgets$1(launcher, itemInfo, 0);
    }
}
