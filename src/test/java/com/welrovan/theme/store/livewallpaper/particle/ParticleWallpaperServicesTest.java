/*
 * Plays through a downloaded particle wallpaper. The test lays out a finger effect and a
 * background picture under the store's storage path, names them in the shared wallpaper
 * preferences, then drives the engine as Android would and inspects the libGDX renderer. It checks
 * how a square picture is scaled and panned, where a touch starts the effect, that lifting the
 * finger lets the effect finish, how a drag moves the picture, and that choosing a new picture
 * removes the old actor. initStoragePaths changes the static storage path, so the old value is put
 * back in finally for other tests.
 */
package com.welrovan.theme.store.livewallpaper.particle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.welrovan.theme.store.KKStoreTabHostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import unnamed.ParticleWallpaperRenderer;

@RunWith(RobolectricTestRunner.class)
public class ParticleWallpaperServicesTest {

    @Test
    public void touchesStartAndReleaseTheFingerEffectAndADragPansTheBackground() throws Exception {
        String storagePath = KKStoreTabHostActivity.storagePath;
        ServiceController<ParticleWallpaperServices> controller = Robolectric.buildService(ParticleWallpaperServices.class).create();
        ParticleWallpaperServices service = controller.get();
        try {
            // a downloaded particle wallpaper: its finger effect and a background picture
            KKStoreTabHostActivity.initStoragePaths(service);
            // The folder name matches the particle_wallpaper_name written below, and it holds the
            // effect file named finger plus the star.png image that the effect uses.
            File folder = new File(KKStoreTabHostActivity.storagePath, ".ThemePlay/wallpaper/LiveWallpaper/glow");
            folder.mkdirs();
            copyAsset(service, "space/particles/stars", new File(folder, "finger"));
            copyAsset(service, "space/particles/star.png", new File(folder, "star.png"));
            // The background is given relative to the storage path, as glow.png in the
            // preferences.
            copyAsset(service, "space/particles/star.png", new File(KKStoreTabHostActivity.storagePath, "glow.png"));
            // commit writes synchronously, so the values are in place before the engine reads
            // them.
            service.getSharedPreferences("live_wallpaper_shared_preferences", Context.MODE_MULTI_PROCESS).edit()
                    .putString("particle_wallpaper_name", "glow")
                    .putString("particle_wallpaper_background_path", "glow.png").commit();

            WallpaperService.Engine engine = service.onCreateEngine();
            engine.onCreate(engine.getSurfaceHolder());
            assertTrue(ParticleWallpaperServices.running);
            engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBX_8888, 1080, 1920);
            ParticleWallpaperRenderer renderer = (ParticleWallpaperRenderer) Gdx.app.getApplicationListener();
            assertNotNull(renderer.backgroundImage);
            // a square picture fills the portrait height and is wider than the screen: it pans
            assertEquals(1920f, renderer.imageWidth, 0f);
            assertTrue(renderer.scrollable);
            engine.onVisibilityChanged(true);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // kept 20 px inside its right edge
            assertEquals(-20f, renderer.backgroundImage.getX(), 0f);

            // touch down starts the finger effect where the finger is (y from the bottom)
            engine.onTouchEvent(event(MotionEvent.ACTION_DOWN, 300));
            ParticleEmitter emitter = renderer.effect.getEmitters().first();
            // x is taken from the touch as it is; the helper always touches at y 400, and measured
            // from the bottom that gives 1920 − 400 = 1520.
            assertEquals(300f, renderer.effectX, 0f);
            assertEquals(1920f - 400f, renderer.effectY, 0f);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            assertTrue(emitter.getActiveCount() > 0);
            // touch up lets it finish: its duration is used up at once
            engine.onTouchEvent(event(MotionEvent.ACTION_UP, 300));
            // In libGDX, durationTimer reaching duration stops new particles from being emitted,
            // while live ones run out.
            assertEquals(emitter.duration, emitter.durationTimer, 0f);

            // the first drag only records x; a 5 px drag left moves the picture 8 px (x2, scale 0.8 at 1920)
            engine.onTouchEvent(event(MotionEvent.ACTION_MOVE, 505));
            engine.onTouchEvent(event(MotionEvent.ACTION_MOVE, 500));
            assertEquals(-8f, renderer.sourceX, 0f);
            ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
            // The picture eases toward its new place: after 700 ms it is at −20 − 8 = −28, within
            // half a pixel.
            assertEquals(-28f, renderer.backgroundImage.getX(), 0.5f);

            // another background picture chosen: the old one leaves the stage instead of covering the new one
            Actor oldBackground = renderer.backgroundImage;
            copyAsset(service, "space/particles/star.png", new File(KKStoreTabHostActivity.storagePath, "glow2.png"));
            service.getSharedPreferences("live_wallpaper_shared_preferences", Context.MODE_MULTI_PROCESS).edit()
                    .putString("particle_wallpaper_background_path", "glow2.png").commit();
            // The surface change makes the renderer read the preferences again and pick up
            // glow2.png.
            engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBX_8888, 1080, 1920);
            // A false hasParent shows the old actor was removed from the stage, not just left
            // under the new one.
            assertFalse(oldBackground.hasParent());

            engine.onDestroy();
            controller.destroy();
            assertFalse(ParticleWallpaperServices.running);
        } finally {
            KKStoreTabHostActivity.storagePath = storagePath;
        }
    }

    /**
     * Builds a touch event at the given x and a fixed y of 400, with no meta state; down time and
     * event time are both the current uptime.
     */
    private static MotionEvent event(int action, float x) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, 400, 0);
    }

    /**
     * Copies an APK asset into a file; Files.copy fails if the target already exists, so every
     * target must be a new path.
     */
    private static void copyAsset(Context context, String asset, File to) throws Exception {
        try (InputStream in = context.getAssets().open(asset)) {
            Files.copy(in, to.toPath());
        }
    }
}
