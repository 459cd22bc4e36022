/*
 * The target passed in must be a ThemeSelectFragment, or the cast throws ClassCastException. The
 * runnable sets the bundled gradient image as wallpaper through DimenUtils, using that fragment's
 * activity and resources.
 */
package unnamed;

import com.torrovex.launcher.welcomeguide.ThemeSelectFragment;
import com.welrovan.oreo.R;

/**
 * DispatchRunnable case 1, carried while DispatchRunnable stays out of the build: the welcome
 * guide's theme page applies the gradient wallpaper (WallpaperApplier.applyDrawable is the lost
 * name of DimenUtils.setWallpaperFromResource). Goes when DispatchRunnable compiles.
 */
public final class GuideGradientWallpaperRunnable implements Runnable {
    public final Object target;

    public GuideGradientWallpaperRunnable(Object obj) {
        this.target = obj;
    }

    @Override
    public final void run() {
                ThemeSelectFragment themeSelectFragment = (ThemeSelectFragment) this.target;
                // The gradient wallpaper is applied only while WallpaperState reports nothing
                // applied yet.
                if (!WallpaperState.isApplied()) {
                    // getActivity returns null for a detached fragment, so running this after a
                    // detach passes null on to DimenUtils.
                    DimenUtils.setWallpaperFromResource(R.drawable.ic_wallpaper_gradient_1, themeSelectFragment.getActivity(), themeSelectFragment.getResources());
                    return;
                }
                return;
    }
}
