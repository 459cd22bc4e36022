/*
 * Drives a space wallpaper engine with a star folder under the store's storage path. It checks
 * which files become star textures, that frames run and stars are emitted while the wallpaper is
 * visible, and that frames stop when it is hidden and resume when it is shown again. The folder
 * reaches the wallpaper through the pace_wallpaper_res_dir_path preference. The libGDX game and
 * its current screen are read back through Gdx.app. The static storage path is restored in finally
 * because initStoragePaths changes it.
 */
package com.welrovan.theme.store.livewallpaper.space;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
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

import unnamed.LiveWallpaperGame;
import unnamed.SpaceWallpaperScreen;

@RunWith(RobolectricTestRunner.class)
public class SpaceWallpaperServicesTest {

    @Test
    public void boundServiceLoadsTheStarsOfItsFolderAndRunsFramesWhileVisible() throws Exception {
        String storagePath = KKStoreTabHostActivity.storagePath;
        ServiceController<SpaceWallpaperServices> controller = Robolectric.buildService(SpaceWallpaperServices.class).create();
        SpaceWallpaperServices service = controller.get();
        try {
            // the store sets its storage path and unpacks a space wallpaper's folder under it
            KKStoreTabHostActivity.initStoragePaths(service);
            File folder = new File(KKStoreTabHostActivity.storagePath, ".ThemePlay/wallpaper/LiveWallpaper/galaxy");
            folder.mkdirs();
            try (InputStream in = service.getAssets().open("space/particles/star.png")) {
                // This is the only real image, with a scale of 1.5 in its name.
                Files.copy(in, new File(folder, "planet_1.5.png").toPath());
            }
            // These are one-byte decoys: readme.txt has no _scale part, and the scale in
            // moon_big.png is not a number.
            Files.write(new File(folder, "readme.txt").toPath(), new byte[]{1});
            Files.write(new File(folder, "moon_big.png").toPath(), new byte[]{1});
            service.getSharedPreferences("live_wallpaper_shared_preferences", Context.MODE_MULTI_PROCESS).edit()
                    .putString("pace_wallpaper_res_dir_path", folder.getPath()).commit();

            // as Android's wallpaper binding drives an engine
            WallpaperService.Engine engine = service.onCreateEngine();
            engine.onCreate(engine.getSurfaceHolder());
            assertTrue(SpaceWallpaperServices.running);
            engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBX_8888, 1080, 1920);
            LiveWallpaperGame game = (LiveWallpaperGame) Gdx.app.getApplicationListener();
            SpaceWallpaperScreen screen = (SpaceWallpaperScreen) game.getScreen();
            // only "<name>_<scale>.<ext>" files with a numeric scale become stars
            assertEquals(1, screen.textures.size);
            assertEquals(1.5f, screen.textures.first().scale, 0f);
            // screenSize takes the width given to onSurfaceChanged.
            assertEquals(1080f, screen.screenSize.x, 0f);

            engine.onVisibilityChanged(true);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            // getFrameId counts rendered frames; 500 ms of looper time while visible must give
            // more than 5.
            long frames = Gdx.graphics.getFrameId();
            assertTrue(frames > 5);
            ParticleEmitter stars = screen.particleEffect.getEmitters().first();
            assertTrue(stars.getActiveCount() > 0);

            engine.onVisibilityChanged(false);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            // While the wallpaper is hidden the count must not move at all.
            assertEquals(frames, Gdx.graphics.getFrameId());
            engine.onVisibilityChanged(true);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // Showing it again must resume rendering within 100 ms.
            assertTrue(Gdx.graphics.getFrameId() > frames);

            engine.onDestroy();
            controller.destroy();
            assertFalse(SpaceWallpaperServices.running);
        } finally {
            KKStoreTabHostActivity.storagePath = storagePath;
        }
    }
}
