/*
 * A live wallpaper service whose c() hands initialize an ApplicationAdapter that clears the screen
 * to one fixed dark colour on every render, with a default AndroidApplicationConfiguration. It
 * sets running only after initialize returns.
 */
package com.welrovan.theme.store.livewallpaper.bezierclock;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;
import com.badlogic.gdx.graphics.GL20;

/**
 * The bezier clock live wallpaper that the store's list starts. Its clock scene is not part of the
 * sources: each frame clears to a plain colour. The static running flag is set once the listener
 * is handed over and cleared when the service is destroyed.
 */
public class BezierWallpaperService extends AndroidLiveWallpaperService {
    /**
     * Static, so one flag is shared by every instance in the process; destroying any instance
     * clears it, after the superclass teardown.
     */
    public static boolean running = false;

    @Override
    public final void c() {
        initialize(new ApplicationAdapter() {
            @Override
            public void render() {
                Gdx.gl.glClearColor(0.08f, 0.08f, 0.12f, 1f);
                Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
            }
        }, new AndroidApplicationConfiguration());
        running = true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        running = false;
    }
}
