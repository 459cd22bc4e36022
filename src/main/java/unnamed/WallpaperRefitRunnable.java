package unnamed;

import com.welrovan.theme.store.WallpaperSetActivity;

/**
 * LayoutRunnable's kind 9, carried here while LayoutRunnable stays out of the build (its other
 * cases reach into ThemeApplyActivity, WallpaperLocalView and the weather settings): the set screen,
 * once laid out, fits its image at the slider's place. Point the caller back at
 * {@code new LayoutRunnable(activity)} once LayoutRunnable compiles.
 */
public final class WallpaperRefitRunnable implements Runnable {
    public final Object target;

    public WallpaperRefitRunnable(WallpaperSetActivity activity) {
        this.target = activity;
    }

    @Override
    public void run() {
        // The set screen is laid out: the image takes its cover fit at the view's size,
        // at the place the slider shows.
        WallpaperSetActivity activity = (WallpaperSetActivity) this.target;
        activity.largeImageView.setProgress(activity.largeImageView.getProgress());
    }
}
