/*
 * When posted and run, it hands the fragment it was built with to WallpaperSelectFragment's static
 * notifyAdapterRangeChanged, so the wallpaper page redraws what has loaded.
 */
package unnamed;

import com.torrovex.launcher.welcomeguide.WallpaperSelectFragment;

/**
 * DispatchRunnable case 6, carried while DispatchRunnable stays out of the build: the welcome
 * guide's wallpaper page shows the wallpapers loaded so far (refresh is the lost name of
 * notifyAdapterRangeChanged). Goes when DispatchRunnable compiles.
 */
public final class GuideWallpaperRefreshRunnable implements Runnable {
    public final Object target;

    public GuideWallpaperRefreshRunnable(Object obj) {
        this.target = obj;
    }

    @Override
    public final void run() {
                // The cast happens only on run, so a wrong target type surfaces when the runnable
                // executes.
                WallpaperSelectFragment.notifyAdapterRangeChanged((WallpaperSelectFragment) this.target);
                return;
    }
}
