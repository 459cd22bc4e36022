/*
 * Asks WallpaperManager, through the application context, for the running wallpaper's service
 * info. That info exists only for a live wallpaper, so a static image counts as not applied.
 */
package unnamed;

import android.app.WallpaperManager;

import com.torrovex.launcher.LauncherApplication;

/**
 * Whether the user already has a wallpaper of their own running (a live wallpaper), which the
 * welcome guide's gradient wallpaper must not replace.
 */
public final class WallpaperState {
    private WallpaperState() {
    }

    public static boolean isApplied() {
        try {
            return WallpaperManager.getInstance(LauncherApplication.getContext()).getWallpaperInfo() != null;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
