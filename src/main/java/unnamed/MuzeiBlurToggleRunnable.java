/*
 * Flips the renderer's blur each time it runs. When that leaves the wallpaper sharp, it posts the
 * engine's own blur runnable after a delay. The renderer, handler, runnable and lock flag are read
 * from the engine on every run, so the engine must have set them before this is posted.
 */
package unnamed;

import android.os.Handler;

import com.welrovan.auto.wallpaper.MuzeiWallpaperService;
import com.welrovan.auto.wallpaper.render.MuzeiBlurRenderer;

/**
 * DelayedRunnable's case 25, carried here while DelayedRunnable stays out of the build (its other
 * cases reach into the ads SDK, the favourites database and others): a tap on the home screen
 * flips the auto wallpaper's blur; unblurred, it blurs again three seconds later. Point
 * MuzeiWallpaperService back at {@code new DelayedRunnable(25, this)} once DelayedRunnable compiles.
 */
public final class MuzeiBlurToggleRunnable implements Runnable {
    public final Object target;

    public MuzeiBlurToggleRunnable(MuzeiWallpaperService.MuzeiWallpaperEngine engine) {
        this.target = engine;
    }

    @Override
    public void run() {
        MuzeiWallpaperService.MuzeiWallpaperEngine muzeiWallpaperEngine = (MuzeiWallpaperService.MuzeiWallpaperEngine) this.target;
        MuzeiBlurRenderer muzeiBlurRenderer = muzeiWallpaperEngine.renderer;
        // Flips the current blur state without animating the change.
        muzeiBlurRenderer.setBlurred(!muzeiBlurRenderer.blurred, false);
        Handler handler = muzeiWallpaperEngine.handler;
        Runnable runnable = muzeiWallpaperEngine.blurRunnable;
        // A new blur is scheduled only when the view is now unblurred and blurring is not
        // locked.
        if (muzeiWallpaperEngine.blurLocked || muzeiWallpaperEngine.renderer.blurred) {
            return;
        }
        // Removing first keeps at most one pending blur, so repeated toggles restart the
        // 3000 ms wait.
        handler.removeCallbacks(runnable);
        // Example: going sharp at 0 s posts a blur for 3 s. A run at 1 s blurs and returns early,
        // leaving that post in place. A run at 2 s turns sharp again, drops the 3 s post and posts
        // for 5 s.
        handler.postDelayed(runnable, 3000L);
    }
}
