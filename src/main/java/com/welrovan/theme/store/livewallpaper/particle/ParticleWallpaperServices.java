/*
 * Android live wallpaper service whose c builds a ParticleWallpaperRenderer, gives it this
 * service, and passes it to b with a configuration that has a set to false. The static running
 * flag becomes true after that call and false once the service is destroyed, so other code can
 * read whether an instance is alive.
 */
package com.welrovan.theme.store.livewallpaper.particle;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

import unnamed.ParticleWallpaperRenderer;

/**
 * The particle live wallpaper: a background image that pans with the home screen and the chosen
 * particle effect over it (ParticleWallpaperRenderer); running while an engine is alive.
 */
public class ParticleWallpaperServices extends AndroidLiveWallpaperService {
    /**
     * Static and shared by every instance, so destroying any one instance clears it, even while
     * another is still up.
     */
    public static boolean running = false;

    @Override
    public final void c() {
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.a = false;
        ParticleWallpaperRenderer renderer = new ParticleWallpaperRenderer();
        // Set before b receives the renderer, so the renderer already has its service when b is
        // called.
        renderer.service = this;
        b(renderer, config);
        // Set only after b returns; if b throws, the flag stays false.
        running = true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        running = false;
    }
}
