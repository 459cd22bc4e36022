/*
 * Drives a gradient wallpaper engine through the calls Android makes when it binds a wallpaper:
 * create, surface change, visibility and destroy. It reads the libGDX renderer back from Gdx.app
 * to check the loaded shader and the pointer positions. The main looper then runs frames while the
 * wallpaper is visible, and the test confirms that time stands still while it is hidden. The
 * service's static running flag is checked after create and after destroy.
 */
package com.welrovan.theme.store.livewallpaper.gradient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.Gdx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.ShaderRenderer;

@RunWith(RobolectricTestRunner.class)
public class GradientWallpaperServiceTest {

    @Test
    public void boundServiceLoadsTheShaderAndMovesItsPointersEachFrame() {
        ServiceController<GradientWallpaperService> controller = Robolectric.buildService(GradientWallpaperService.class).create();
        GradientWallpaperService service = controller.get();
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        assertTrue(GradientWallpaperService.running);
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBX_8888, 1000, 2000);
        ShaderRenderer renderer = (ShaderRenderer) Gdx.app.getApplicationListener();
        assertTrue(renderer.shader.getVertexShaderSource().contains("a_position"));
        // These are the starting pointer positions for the 1000 by 2000 surface given just above.
        assertEquals(750f, renderer.pointers[2], 0f);
        assertEquals(300f, renderer.pointers[3], 0f);

        engine.onVisibilityChanged(true);
        ShadowLooper.idleMainLooper(160, TimeUnit.MILLISECONDS);
        // Counts frames from the renderer's clock, which this test expects to grow by 0.001 each
        // frame; 160 ms of looper time must run at least 5 frames.
        int frames = Math.round(renderer.time / 0.001f);
        assertTrue(frames >= 5);
        // both pointers move right together, 0.1 a frame
        assertEquals(750f + frames * 0.1f, renderer.pointers[2], 0.01f);
        assertEquals(renderer.pointers[2], renderer.pointers[0], 0f);

        engine.onVisibilityChanged(false);
        float time = renderer.time;
        ShadowLooper.idleMainLooper(160, TimeUnit.MILLISECONDS);
        // While hidden no frames are drawn, so the clock keeps exactly the value it had when
        // visibility turned off.
        assertEquals(time, renderer.time, 0f);

        engine.onDestroy();
        controller.destroy();
        assertFalse(GradientWallpaperService.running);
    }
}
