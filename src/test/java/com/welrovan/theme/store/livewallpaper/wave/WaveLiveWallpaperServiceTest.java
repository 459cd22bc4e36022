/*
 * Checks the water ripple wallpaper. Its grid of height cells is sized from the surface, and a
 * touch drops a splash that spreads to the neighbouring cells and then dies out completely. A new
 * background chosen through the preferences and the action_change_wave_wallpaper broadcast is
 * taken while the engine is paused. It is applied once the engine is shown and runs frames. The
 * WaterRippleWallpaper is read from the service's engine field right after create, before
 * onCreateEngine, and the same object is inspected throughout.
 */
package com.welrovan.theme.store.livewallpaper.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.WaterRippleWallpaper;

@RunWith(RobolectricTestRunner.class)
public class WaveLiveWallpaperServiceTest {

    /**
     * Sums the absolute heights in the current buffer, so waves above and below rest don't cancel
     * out; 0 means every cell is still.
     */
    private static int energy(WaterRippleWallpaper wave) {
        int sum = 0;
        for (int h : wave.current) sum += Math.abs(h);
        return sum;
    }

    @Test
    public void boundServiceRipplesOnTouchAndTakesANewBackground() {
        ServiceController<WaveLiveWallpaperService> controller = Robolectric.buildService(WaveLiveWallpaperService.class).create();
        WaveLiveWallpaperService service = controller.get();
        assertTrue(WaveLiveWallpaperService.running);
        WaterRippleWallpaper wave = service.engine;

        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBX_8888, 320, 480);
        engine.onVisibilityChanged(true);
        // One column for each CELL_SIZE pixels of the 320 px width, plus one.
        assertEquals(320 / WaterRippleWallpaper.CELL_SIZE + 1, wave.columns);

        long t = SystemClock.uptimeMillis();
        engine.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, 240, 0));
        // Cells are stored row by row, so the cell at column 20, row 30 under the touch at 160,
        // 240 sits 30 full rows plus 20 cells into the array.
        int center = 30 * wave.columns + 20;
        assertEquals(WaterRippleWallpaper.SPLASH, wave.current[center]);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // the splash spreads to the cells around it
        assertTrue(wave.current[center + 2] != 0 || wave.previous[center + 2] != 0);
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        // A minute of frames must damp every cell back to exactly 0.
        assertEquals(0, energy(wave));

        service.getSharedPreferences("live_wallpaper_shared_preferences", Context.MODE_MULTI_PROCESS).edit()
                .putString("water_ripple_wallpaper_background_path", "LiveWallpaper/sea/background.png")
                .putString("water_ripple_wallpaper_mask_path", "LiveWallpaper/sea/mask.png").commit();
        service.sendBroadcast(new Intent("action_change_wave_wallpaper").setPackage(service.getPackageName()));
        // The wallpaper is hidden before the looper runs, so the broadcast is handled while the
        // engine is paused.
        engine.onVisibilityChanged(false);
        ShadowLooper.idleMainLooper();
        assertEquals("LiveWallpaper/sea/mask.png", wave.maskPath);
        assertTrue(wave.backgroundChanged);
        assertTrue(wave.paused);
        engine.onVisibilityChanged(true);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        // After the engine is shown and has run frames, the flag is cleared because the new
        // background has been taken up.
        assertFalse(wave.backgroundChanged);

        engine.onDestroy();
        controller.destroy();
        assertFalse(WaveLiveWallpaperService.running);
    }
}
