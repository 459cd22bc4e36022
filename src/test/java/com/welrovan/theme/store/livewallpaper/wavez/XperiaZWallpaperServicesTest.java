/*
 * Drives the wallpaper service by hand the way the system's wallpaper binding would: it creates
 * the service, gets an engine from it, and then feeds that engine surface, visibility, touch and
 * destroy events. The service hands rendering to an XperiaZWallpaperListener, which is reached
 * through Gdx.app. The test reads that listener's public fields to check what reached it: config,
 * width, frame count, ripples and the paused flag. Time moves only when ShadowLooper idles the
 * main looper, so frames and ripple lifetimes advance only at those calls. The static running flag
 * brackets the engine's life.
 */
package com.welrovan.theme.store.livewallpaper.wavez;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.XperiaZWallpaperListener;

@RunWith(RobolectricTestRunner.class)
public class XperiaZWallpaperServicesTest {

    @Test
    public void boundServiceRunsFramesAndReactsToTouchAndVisibility() {
        ServiceController<XperiaZ02WallpaperServices> controller = Robolectric.buildService(XperiaZ02WallpaperServices.class).create();
        XperiaZ02WallpaperServices service = controller.get();
        // The background path is written before the engine exists because the listener's config
        // takes it from this preference file when the engine is created, as the assertion on
        // config.backgroundPath shows.
        service.getSharedPreferences("live_wallpaper_shared_preferences", Context.MODE_MULTI_PROCESS).edit()
                .putString("xpzria02_wallpaper_background_path", ".ThemePlay/wallpaper/LiveWallpaper/z2/background.jpg").commit();

        // as Android's wallpaper binding drives an engine
        WallpaperService.Engine engine = service.onCreateEngine();
        // Creating the engine is what sets the static running flag and installs the listener as
        // the Gdx application listener, so the cast on Gdx.app below depends on this call coming
        // first.
        engine.onCreate(engine.getSurfaceHolder());
        assertTrue(XperiaZ02WallpaperServices.running);
        XperiaZWallpaperListener listener = (XperiaZWallpaperListener) Gdx.app.getApplicationListener();
        assertEquals(".ThemePlay/wallpaper/LiveWallpaper/z2/background.jpg", listener.config.backgroundPath);
        assertEquals("2", listener.config.variant);

        // The reported surface size reaches the listener: a 1080 by 1920 surface gives
        // listener.width 1080.
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBX_8888, 1080, 1920);
        engine.onVisibilityChanged(true);
        // More than five frames in 200 ms of idled main-looper time shows that frames are
        // scheduled on the main looper once the engine is visible.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(1080, listener.width);
        assertTrue(listener.frames > 5);

        long t = SystemClock.uptimeMillis();
        engine.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 400, 0));
        assertEquals(1, listener.ripples.size());
        // Element 1 of a ripple is its y coordinate, flipped to a bottom origin: a touch at y 400
        // on the 1920-high surface becomes 1920 - 400 = 1520.
        assertEquals(1520f, listener.ripples.get(0)[1], 0f);
        // Two idled seconds are enough for the ripple to expire and be dropped from the list.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(listener.ripples.isEmpty());

        // Hiding the engine pauses the listener and stops frame scheduling, so the frame count
        // taken here stays the same across the next 200 ms.
        engine.onVisibilityChanged(false);
        assertTrue(listener.paused);
        long frames = listener.frames;
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(frames, listener.frames);
        engine.onVisibilityChanged(true);
        assertFalse(listener.paused);

        // The engine is destroyed before the service, and only after both does the running flag
        // read false.
        engine.onDestroy();
        controller.destroy();
        assertFalse(XperiaZ02WallpaperServices.running);
    }
}
