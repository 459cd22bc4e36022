package unnamed;

import com.welrovan.theme.store.MineThemeView;

/**
 * TaskRunnable4's case 25, carried here while TaskRunnable4 stays out of the build (its other cases
 * reach into the ads SDK and the auto wallpaper): the theme's wallpaper is set, so the mine page's
 * progress ends and its list shows the applied theme. Point ApplyWallpaperTask back at
 * {@code new TaskRunnable4(25, self)} once TaskRunnable4 compiles.
 */
public final class ThemeWallpaperAppliedRunnable implements Runnable {
    public final Object payload;

    public ThemeWallpaperAppliedRunnable(MineThemeView view) {
        this.payload = view;
    }

    @Override
    public void run() {
        MineThemeView this_ = (MineThemeView) payload;
        // The wallpaper is set: the progress ends and the list shows the applied theme.
        this_.onApplyFinished();
    }
}
