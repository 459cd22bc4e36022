/*
 * Releases the engine's blur renderer when run. The renderer is read from the engine at run time,
 * not at construction, so whichever renderer the engine holds then is the one released.
 */
package unnamed;

import com.welrovan.auto.wallpaper.MuzeiWallpaperService;
import com.welrovan.auto.wallpaper.render.MuzeiBlurRenderer;

/**
 * TaskRunnable4's case 26, carried here while TaskRunnable4 stays out of the build: the auto
 * wallpaper's engine ends and lets its renderer go. Point MuzeiWallpaperService back at
 * {@code new TaskRunnable4(26, this)} once TaskRunnable4 compiles.
 */
public final class MuzeiRendererReleaseRunnable implements Runnable {
    public final Object payload;

    public MuzeiRendererReleaseRunnable(MuzeiWallpaperService.MuzeiWallpaperEngine engine) {
        this.payload = engine;
    }

    @Override
    public void run() {
        final MuzeiBlurRenderer renderer = ((MuzeiWallpaperService.MuzeiWallpaperEngine) payload).renderer;
        // The renderer may be null, and then the run does nothing.
        if (renderer != null) {
            renderer.release();
        }
    }
}
