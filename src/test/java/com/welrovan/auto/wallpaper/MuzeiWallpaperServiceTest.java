/*
 * The test builds the service, takes its engine and drives the blur timer with the main looper's
 * paused clock.
 */
package com.welrovan.auto.wallpaper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The auto wallpaper's engine: a tap shows the artwork sharp, blurred again three seconds later. */
@RunWith(RobolectricTestRunner.class)
public class MuzeiWallpaperServiceTest {
    @Test
    public void tapUnblursForThreeSeconds() {
        MuzeiWallpaperService service = Robolectric.buildService(MuzeiWallpaperService.class).create().get();
        MuzeiWallpaperService.MuzeiWallpaperEngine engine = (MuzeiWallpaperService.MuzeiWallpaperEngine) service.onCreateEngine();
        assertTrue(engine.renderer.blurred);
        // A tap command at (10, 10) unblurs the renderer at once.
        engine.onCommand(WallpaperManager.COMMAND_TAP, 10, 10, 0, null, false);
        assertFalse(engine.renderer.blurred);
        // At 2900 ms the renderer is still sharp; 200 ms more takes the clock past three seconds,
        // and the renderer is blurred again.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertFalse(engine.renderer.blurred);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(engine.renderer.blurred);
        // Destroying the engine releases its renderer.
        engine.onDestroy();
        assertTrue(engine.renderer.released);
    }
}
