/*
 * Applies the theme at index 1 of the view's theme list. While the view reports that a wallpaper
 * still needs applying, it holds the wallpaper lock and retries every 500 ms. Once nothing is
 * pending, and a current theme package is recorded, it broadcasts an app-scoped apply action if
 * the theme differs, notifies ThemeManager and moves the applied flag to the new entry. Exceptions
 * in that step are swallowed, so onApplyFinished still runs.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ThemeInfo;
import unnamed.ThemeManager;

public final class ThemeApplyTask implements Runnable {

    public final MineThemeView themeView;

    public ThemeApplyTask(MineThemeView themeView) {
        this.themeView = themeView;
    }

    @Override
    public final void run() {
        MineThemeView self = themeView;
        HashMap<String, Integer> applyPositionMap = self.mApplyMap;
        Context context = self.mContext;
        ArrayList<ThemeInfo> themeList = self.mThemeDataList;
        ThemeInfo applyThemeData = themeList.get(1);

        if (self.needApplyWallpaper(applyThemeData.packageName)) {
            MineThemeView.setWallpaperLock(self, true);
            // Reposts this same task, so the check repeats until needApplyWallpaper returns false,
            // and the lock stays set meanwhile.
            self.postDelayed(this, 500L);

        } else {
            MineThemeView.setWallpaperLock(self, false);
            try {
                String currentApplyThemePkg = self.mApplyThemePkg;
                if (currentApplyThemePkg != null) {

                    if (!currentApplyThemePkg.equals(applyThemeData.packageName)) {
                        Intent changeIntent = new Intent(context.getPackageName() + ".ACTION_APPLY_THEME");

                        changeIntent.putExtra("EXTRA_THEME_PKG", applyThemeData.packageName);
                        changeIntent.putExtra("EXTRA_THEME_NAME", applyThemeData.name);
                        changeIntent.setPackage(context.getPackageName());
                        context.sendBroadcast(changeIntent);

                        ThemeManager.instance.onThemeApplied(applyThemeData);
                    }

                    Integer previousPos = applyPositionMap.get(self.mApplyThemePkg);
                    // A package missing from mApplyMap falls back to index 1, which is the entry
                    // being applied. Its flag is then cleared here and set again just below.
                    ThemeInfo previouslyApplied = themeList.get(previousPos == null ? 1 : previousPos);
                    previouslyApplied.applied = false;

                    self.mApplyThemePkg = applyThemeData.packageName;
                    applyThemeData.applied = true;
                }

            } catch (Exception ignored) {
            }
            self.onApplyFinished();
        }
    }
}
