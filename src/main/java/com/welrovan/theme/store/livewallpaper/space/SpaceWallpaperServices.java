/*
 * Starts a libGDX live wallpaper. c() builds an AndroidApplicationConfiguration, passes it and a
 * LiveWallpaperGame holding this service as its context to initialize, then sets the static
 * running flag, which onDestroy clears.
 */
package com.welrovan.theme.store.livewallpaper.space;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

import unnamed.LiveWallpaperGame;

public class SpaceWallpaperServices extends AndroidLiveWallpaperService {
    public static boolean running = false;

    @Override
    public final void c() {
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.a = true;
        config.c = true;
        config.b = false;
        config.d = true;

        LiveWallpaperGame app = new LiveWallpaperGame();
        app.context = this;

        initialize(app, config);

        // Set only after initialize returns, so if initialize throws, running stays false.
        running = true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        running = false;
    }
}
