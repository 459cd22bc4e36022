package com.welrovan.theme.store.livewallpaper.particle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

import unnamed.ParticleTouchProcessor;
import unnamed.ParticleWallpaperRenderer;

/** The particle wallpaper's engine runs its renderer; a touch moves the effect to the finger. */
@RunWith(RobolectricTestRunner.class)
public class ParticleWallpaperServicesTest {
    @Test
    public void touchesMoveTheEffectToTheFinger() {
        ServiceController<ParticleWallpaperServices> controller = Robolectric.buildService(ParticleWallpaperServices.class).create();
        ParticleWallpaperServices service = controller.get();
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        assertTrue(ParticleWallpaperServices.running);
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBX_8888, 1080, 1920);
        engine.onVisibilityChanged(true);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        ParticleWallpaperRenderer renderer = (ParticleWallpaperRenderer) Gdx.app.getApplicationListener();
        assertTrue(Gdx.input.getInputProcessor() instanceof ParticleTouchProcessor);
        long now = SystemClock.uptimeMillis();
        engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        // the effect is placed at the finger, y measured from the bottom
        assertEquals(100f, renderer.effectX, 0f);
        assertEquals(1620f, renderer.effectY, 0f);
        engine.onTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 400, 900, 0));
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertEquals(400f, renderer.effectX, 0f);
        assertEquals(1020f, renderer.effectY, 0f);

        engine.onDestroy();
        controller.destroy();
        assertFalse(ParticleWallpaperServices.running);
    }
}
