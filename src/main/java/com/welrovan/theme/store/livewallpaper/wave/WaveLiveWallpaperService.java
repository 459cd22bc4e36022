/*
 * Runs a water-ripple live wallpaper whose background and mask image paths come from shared
 * preferences. onCreate builds the engine with a scale chosen from screen width. It then attaches
 * a receiver that, on the change action, raises the engine's backgroundChanged flag and reloads
 * both paths. c() passes that engine and a default configuration to b. onDestroy unregisters the
 * receiver, and the static running flag tracks whether a service instance is live.
 */
package com.welrovan.theme.store.livewallpaper.wave;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

import unnamed.WaterRippleWallpaper;

/**
 * Live wallpaper service that owns one WaterRippleWallpaper and a receiver for
 * "action_change_wave_wallpaper", registered in onCreate and unregistered in onDestroy.
 */
public class WaveLiveWallpaperService extends AndroidLiveWallpaperService {

    /**
     * Assigned in onCreate; c() and onDestroy both read it, so each relies on onCreate having
     * already run.
     */
    public WaterRippleWallpaper engine;
    /**
     * Static, so it is shared by every instance; it is true from the end of onCreate until
     * onDestroy.
     */
    public static boolean running;

    @Override
    public final void c() {
        b(this.engine, new AndroidApplicationConfiguration());
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        int max;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Widths above 1080 px get 2 and all others get 1; for example, 1440 gives 2 and exactly
        // 1080 gives 1.
        if (screenWidth > 1080) {
            max = 2;
        } else {
            max = 1;
        }
        this.engine = new WaterRippleWallpaper(this, max);
        // Copied into a final local so the anonymous receiver can reach the engine.
        final WaterRippleWallpaper wallpaper = this.engine;
        BroadcastReceiver receiver = this.engine.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Context wallpaperContext = wallpaper.context;
                // Any other action is ignored.
                if ("action_change_wave_wallpaper".equals(intent.getAction())) {
                    wallpaper.backgroundChanged = true;
                    // Missing keys give empty strings; mode 4 is Context.MODE_MULTI_PROCESS.
                    wallpaper.backgroundPath = wallpaperContext.getApplicationContext().getSharedPreferences("live_wallpaper_shared_preferences", 4).getString("water_ripple_wallpaper_background_path", "");
                    wallpaper.maskPath = wallpaperContext.getApplicationContext().getSharedPreferences("live_wallpaper_shared_preferences", 4).getString("water_ripple_wallpaper_mask_path", "");
                }
            }
        };
        IntentFilter filter = new IntentFilter("action_change_wave_wallpaper");
        // Registered on the engine's context, so onDestroy must unregister on that same context.
        ContextCompat.registerReceiver(this.engine.context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        running = true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        WaterRippleWallpaper engine = this.engine;
        BroadcastReceiver receiver = engine.receiver;
        if (receiver != null) {
            engine.context.unregisterReceiver(receiver);
        }
        running = false;
    }
}
