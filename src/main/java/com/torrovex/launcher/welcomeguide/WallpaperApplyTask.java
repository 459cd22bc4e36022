package com.torrovex.launcher.welcomeguide;

import android.app.ActivityManager;

import unnamed.DimenUtils;

/**
 * Sets the wallpaper of a theme picked in ThemeSelectFragment, but does nothing while a
 * test monkey drives the device.
 */
public final class WallpaperApplyTask implements Runnable {
    public final ThemeSelectFragment fragment;
    public final ThemeInfo themeInfo;

    public WallpaperApplyTask(ThemeSelectFragment fragment, ThemeInfo themeInfo) {
        this.fragment = fragment;
        this.themeInfo = themeInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (!ActivityManager.isUserAMonkey()) {
            DimenUtils.setWallpaperFromResource(themeInfo.wallpaperId, fragment.getActivity(), fragment.getResources());
        }
    }
}
