package com.welrovan.theme.store.livewallpaper.videowallpaper;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.service.wallpaper.WallpaperService;

import androidx.core.content.ContextCompat;

import unnamed.AppEventReceiver;
import unnamed.VideoWallpaperEngine;

public class VideoWallpaperService extends WallpaperService {
    public static boolean running = false;
    public VideoWallpaperEngine engine;
    /**
     * Kept as a field so the receiver and engine, built at field setup, get the service instance.
     */
    public final VideoWallpaperService self = this;
    public final AppEventReceiver changeVideoReceiver = new AppEventReceiver(4,self);

    /**
     * Opens the system live wallpaper picker with this service preselected; a failure to start it
     * is only logged.
     */
    public static void openLivePicker(Context context) {
        try {
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, VideoWallpaperService.class));
            context.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Registered in onCreate for "change_video" broadcasts; it is not unregistered in
        // onDestroy as shown.
        IntentFilter filter = new IntentFilter("change_video");
        ContextCompat.registerReceiver(this,changeVideoReceiver,filter,4);
        running = true;
    }


    @Override
    public final Engine onCreateEngine() {
        // Only the most recently created engine is kept, so release in onDestroy reaches that one
        // alone.
        engine = new VideoWallpaperEngine(self);
        return engine;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (engine != null) {
            engine.release();
        }
        running = false;
    }
}
