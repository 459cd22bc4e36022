/*
 * c() builds a ShaderRenderer over the app's assets and hands it to initialize with a
 * configuration whose a field is false. onDestroy runs the superclass teardown before clearing
 * running. Because running is static, one destroyed instance clears it for all of them.
 */
package com.welrovan.theme.store.livewallpaper.gradient;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

import unnamed.ShaderRenderer;

/**
 * Live wallpaper that draws the gradient shader (ShaderRenderer); the static running flag is set
 * once the renderer is handed over and cleared when the service is destroyed.
 */
public class GradientWallpaperService extends AndroidLiveWallpaperService {
    public static boolean running = false;

    @Override
    public final void c() {
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.a = false;
        initialize(new ShaderRenderer(getAssets()), config);
        running = true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        running = false;
    }
}
