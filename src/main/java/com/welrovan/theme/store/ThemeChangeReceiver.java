/*
 * Receives broadcasts for the theme view and handles two actions. An uninstall request passes the
 * package, name and position (default 0) to MineThemeView.uninstallTheme. The app-scoped
 * apply-theme action refreshes the grid adapter's applied entry. That action takes the theme
 * object and position from the extras when both are present.
 */
package com.welrovan.theme.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import unnamed.ThemeGridAdapter2;
import unnamed.ThemeInfo;

public final class ThemeChangeReceiver extends BroadcastReceiver {

    public final MineThemeView themeView;

    public ThemeChangeReceiver(MineThemeView themeView) {
        this.themeView = themeView;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        MineThemeView self = themeView;

        if (TextUtils.equals(action, "uninstall_theme")) {
            String pkgName = intent.getStringExtra("uninstall_pkg");
            String themeName = intent.getStringExtra("uninstall_name");
            // A missing position extra gives 0, the first list entry.
            int position = intent.getIntExtra("uninstall_position", 0);

            MineThemeView.uninstallTheme(self, pkgName, position, themeName);
        }

        if (TextUtils.equals(action, self.mContext.getPackageName() + ".ACTION_APPLY_THEME")) {
            ThemeInfo applyThemeData = (ThemeInfo) intent.getSerializableExtra("theme_data");
            int position = intent.getIntExtra("position", -1);
            // Senders that name only the package get their list entry looked up by it; a package
            // not in the list leaves position at -1, which the adapter ignores.
            String applyPkg = intent.getStringExtra("EXTRA_THEME_PKG");
            for (int i = 0; applyThemeData == null && i < self.mThemeDataList.size(); i++) {
                if (TextUtils.equals(self.mThemeDataList.get(i).packageName, applyPkg)) {
                    position = i;
                    applyThemeData = self.mThemeDataList.get(i);
                    // Setting applyThemeData ends the loop through its condition, so only the
                    // first entry with a matching package is marked applied.
                    applyThemeData.applied = true;
                }
            }

            ThemeGridAdapter2 adapter = self.mMineThemeAdapter;
            // Without an adapter the broadcast still changes the list flag above, but nothing is
            // redrawn.
            if (adapter != null) {
                adapter.refreshApplyTheme(position, applyThemeData);
            }
        }
    }
}
