package com.torrovex.launcher.welcomeguide;

import unnamed.DeviceFlags;
import unnamed.DimenUtils;

/**
 * Sets the wallpaper of a theme picked in ThemeSelectFragment, but does nothing while
 * DeviceFlags.isActive() returns true.
 */
public final class WallpaperApplyTask implements Runnable {
    public final ThemeSelectFragment$Adapter$2 adapterListener;
    public final ThemeSelectFragment$ThemeInfo themeInfo;

    public WallpaperApplyTask(ThemeSelectFragment$Adapter$2 themeSelectFragment$Adapter$2, ThemeSelectFragment$ThemeInfo themeSelectFragment$ThemeInfo) {
        adapterListener = themeSelectFragment$Adapter$2;
        themeInfo = themeSelectFragment$ThemeInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ThemeSelectFragment fragment = adapterListener.this$1.this$0;
        if (!DeviceFlags.isActive()) {
            DimenUtils.setWallpaper(themeInfo.wallpaperId, fragment.getActivity(), fragment.getResources());
        }
    }
}
