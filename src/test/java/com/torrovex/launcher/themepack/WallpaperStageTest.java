/*
 * Runs WallpaperApplier against files served by ThemePackProvider. It checks the success path,
 * where the pack's wallpaper.png becomes the system wallpaper. It also checks the two failure
 * reasons: a pack that is not installed, and a pack with no wallpaper.
 */
package com.torrovex.launcher.themepack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;

import com.torrovex.launcher.themepack.apply.WallpaperResult;
import com.torrovex.launcher.themepack.resource.ResourceFetcher;
import com.torrovex.launcher.themepack.wallpaper.WallpaperApplier;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperStageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Calls the suspend applyWallpaper from Java by handing it runBlocking's continuation; the
     * unconfined dispatcher runs it on the test thread, and the untyped result is cast back to
     * WallpaperResult.
     */
    private WallpaperResult apply(String theme) throws InterruptedException {
        return (WallpaperResult) BuildersKt.runBlocking(Dispatchers.getUnconfined(),
                (scope, cont) -> new WallpaperApplier(new ResourceFetcher()).applyWallpaper(context, theme, cont));
    }

    @Test
    public void wallpaperFromThePackIsSet() throws Exception {
        File root = ThemePackProvider.install();
        ThemePackProvider.png(new File(root, "ocean/wallpaper.png"), 400, 300, 0xff2266aa);

        WallpaperResult result = apply("ocean");

        // The failures list is the assertion message, so a failing run shows why.
        assertTrue(result.getFailures().toString(), result.getOk());
        assertNotNull(shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void missingWallpaperOrPackIsAFailure() throws Exception {
        // Before install no theme pack exists, so the reason is themepack_not_installed; after
        // install ocean/wallpaper.png was never written, so openFile throws and the reason becomes
        // wallpaper_not_found.
        WallpaperResult notInstalled = apply("ocean");
        assertFalse(notInstalled.getOk());
        assertEquals("themepack_not_installed", notInstalled.getFailures().get(0).getReason());

        ThemePackProvider.install();
        WallpaperResult missing = apply("ocean");
        assertFalse(missing.getOk());
        assertEquals("wallpaper_not_found", missing.getFailures().get(0).getReason());
    }
}
