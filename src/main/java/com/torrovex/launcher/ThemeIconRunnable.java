/*
 * Built by ThemeAppliedObserver with a drawable id. On run it reaches the launcher through that
 * observer and passes the id, the launcher and its resources to
 * DimenUtils.setWallpaperFromResource.
 */
package com.torrovex.launcher;

import android.app.ActivityManager;

import unnamed.DimenUtils;

/**
 * Sets the wallpaper that goes with a theme applied from the store (the wallpaper adapter theme's
 * bundled picture, the one its welcome-guide card sets through WallpaperApplyTask), but does
 * nothing while a test monkey drives the device.
 */
final class ThemeIconRunnable implements Runnable {
    final ThemeAppliedObserver observer;
    final int wallpaperRes;

    ThemeIconRunnable(ThemeAppliedObserver observer, int wallpaperRes) {
        this.observer = observer;
        this.wallpaperRes = wallpaperRes;
    }

    @Override
    public final void run() {
        // The check is made when the runnable runs, not when it is created.
        if (!ActivityManager.isUserAMonkey()) {
            Launcher launcher = observer.launcher;
            DimenUtils.setWallpaperFromResource(wallpaperRes, launcher, launcher.getResources());
        }
    }
}
