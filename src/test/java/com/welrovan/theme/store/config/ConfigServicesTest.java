/*
 * Checks that the two config services each download their config, keep it where the app reads it
 * and record a version of 1 in the default shared preferences. The wallpaper service must also
 * announce the result by broadcast. The content server is started once before both tests. Each
 * test builds its service with Robolectric and calls onHandleIntent itself on the test thread, so
 * every assertion runs after the fetch has finished.
 */
package com.welrovan.theme.store.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import standin.ContentServer;
import unnamed.LauncherInit;

/** The store's two config services fetch their zips from the stand-in content server. */
@RunWith(RobolectricTestRunner.class)
public class ConfigServicesTest {
    /**
     * Runs once for the whole class, so the server is up before either service fetches from it.
     */
    @BeforeClass
    public static void server() throws Exception {
        ContentServer.start();
    }

    @Test
    public void wallpaperConfigIsFetchedKeptAndAnnounced() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // as WallpaperSelectActivity starts it
        Intent intent = new Intent(app, WpaperConfigService.class).setAction("com.kk.launcher.ACTION_GET_THEME_CONFIG")
                .putExtra("new_wallpaper_version", 0);
        // Calling onHandleIntent directly runs the fetch synchronously here instead of on the
        // IntentService worker thread, so the kept config can be read right after.
        Robolectric.buildIntentService(WpaperConfigService.class, intent).create().get().onHandleIntent(intent);

        JSONObject config = new JSONObject(LauncherInit.loadConfig());
        assertEquals("Sea", config.getJSONArray("wallpapers").getJSONObject(0).getString("name"));
        // The request carried version 0; after the fetch the stored version must be 1, and reading
        // it with a default of 0 makes a missing value fail.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("new_wallpaper_version", 0));
        List<Intent> sent = Shadows.shadowOf(app).getBroadcastIntents();
        // Only the latest broadcast is checked, so any earlier broadcasts from the app don't
        // affect the result.
        assertEquals("com.welrovan.theme_WALLPAPER_ONLINE_ACTION", sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void themeConfigIsFetchedAndKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // as NewThemeTabActivity starts it
        Intent intent = new Intent(app, ThemeConfigService.class).setAction("com.welrovan.theme.ACTION_GET_THEME_CONFIG");
        Robolectric.buildIntentService(ThemeConfigService.class, intent).create().get().onHandleIntent(intent);

        JSONObject config = new JSONObject(ThemeConfigService.loadConfig());
        assertEquals("Ocean", config.getJSONArray("themes").getJSONObject(0).getString("theme_name"));
        assertTrue(config.getJSONObject("data").getJSONArray("Style").length() > 0);
        // The version is read under the service's own CONFIG_KEY, not a literal key.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt(ThemeConfigService.CONFIG_KEY, 0));
    }
}
