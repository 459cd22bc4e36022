/*
 * Builds an Xperia Z style wallpaper for slot 02. c() loads that slot's saved background path from
 * shared preferences, defaulting to an empty string. It pairs the path with "2" in an
 * XperiaZConfig and hands a listener built from it to b. Static running is raised there and
 * lowered in onDestroy.
 */
package com.welrovan.theme.store.livewallpaper.wavez;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

import unnamed.XperiaZConfig;
import unnamed.XperiaZWallpaperListener;

public class XperiaZ02WallpaperServices extends AndroidLiveWallpaperService {

    public static boolean running = false;

    @Override
    public final void c() {
        AndroidApplicationConfiguration androidApplicationConfiguration = new AndroidApplicationConfiguration();
        androidApplicationConfiguration.a = false;
        String backPath = getApplicationContext().getSharedPreferences("live_wallpaper_shared_preferences", 4)
                .getString("xpzria02_wallpaper_background_path", "");
        b(new XperiaZWallpaperListener(this, new XperiaZConfig(backPath, "2")), androidApplicationConfiguration);
        // This becomes true only once c() has run.
        running = true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        running = false;
    }
}
