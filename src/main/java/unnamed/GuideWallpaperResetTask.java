package unnamed;

import android.content.Context;

import com.torrovex.launcher.welcomeguide.WallpaperSelectFragment;

/**
 * StartupTask's default case (kind 4), carried while StartupTask stays out of the build: the
 * welcome guide, closing, drops its loaded wallpapers. Goes when StartupTask compiles.
 */
public final class GuideWallpaperResetTask implements Runnable {
    public final Context context;

    public GuideWallpaperResetTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
                WallpaperSelectFragment.wallpaperInfos.clear();
                // Clears the loaded wallpapers and sets the first copy-state flag to true.
                WallpaperSelectFragment.wallpaperCopyState[0] = Boolean.TRUE;
                return;
    }
}
