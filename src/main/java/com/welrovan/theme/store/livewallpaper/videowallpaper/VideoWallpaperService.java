/*
 * Live wallpaper service that plays a local video through a VideoWallpaperEngine. onCreateEngine
 * stores the newest engine, and a receiver registered in onCreate handles change_video broadcasts.
 * On each one it swaps the engine's MediaPlayer for a new one and loads the path saved under
 * video_path in the video_path_name preferences, with volume from wallpaper_has_voice.
 * openLivePicker sends the user to the system chooser with this service preselected, and running
 * tracks the span between onCreate and onDestroy.
 */
package com.welrovan.theme.store.livewallpaper.videowallpaper;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.BroadcastReceiver;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;

import androidx.core.content.ContextCompat;

import unnamed.VideoWallpaperEngine;

public class VideoWallpaperService extends WallpaperService {
    public static boolean running = false;
    public VideoWallpaperEngine engine;
    public final VideoWallpaperService self = this;
    /**
     * Any exception while preparing the new player is only printed, leaving the engine with a
     * player that may not be playing.
     */
    public final BroadcastReceiver changeVideoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final VideoWallpaperEngine videoWallpaperEngine = self.engine;
            // Without an engine or player there is nothing to swap, so the broadcast is dropped.
            if (videoWallpaperEngine == null || videoWallpaperEngine.player == null) {
                return;
            }
            videoWallpaperEngine.player.stop();
            videoWallpaperEngine.player.release();
            final Context serviceContext = videoWallpaperEngine.service.self;
            // The old player is stopped and released before the replacement is created, so two
            // players never drive the surface at once.
            videoWallpaperEngine.player = new MediaPlayer();
            String path = null;
            try {
                Thread.sleep(200L);
                // An interrupted sleep skips the read, leaving path null and the new player
                // unconfigured.
                path = serviceContext.getSharedPreferences("video_path_name", 4).getString("video_path", null);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (path != null) {
                try {
                    MediaPlayer mediaPlayer = videoWallpaperEngine.player;
                    mediaPlayer.setSurface(videoWallpaperEngine.getSurfaceHolder().getSurface());
                    mediaPlayer.setDataSource(path);
                    // Voice off by default: volume is 0.5 on both channels when enabled, otherwise
                    // silent.
                    boolean hasVoice = PreferenceManager.getDefaultSharedPreferences(serviceContext).getBoolean("wallpaper_has_voice", false);
                    if (hasVoice) {
                        mediaPlayer.setVolume(0.5F, 0.5F);
                    } else {
                        mediaPlayer.setVolume(0.0F, 0.0F);
                    }
                    mediaPlayer.setLooping(true);
                    // prepare is synchronous, so the player is ready by the time start may be
                    // called below.
                    mediaPlayer.prepare();
                    // A wallpaper on screen plays the new video at once; a hidden one starts it
                    // when it is shown again.
                    if (videoWallpaperEngine.isVisible()) {
                        mediaPlayer.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * An ActivityNotFoundException, thrown when no app handles the chooser action, is printed here
     * rather than passed to the caller.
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
        // Registered in onCreate for "change_video" broadcasts and unregistered in onDestroy.
        IntentFilter filter = new IntentFilter("change_video");
        ContextCompat.registerReceiver(this,changeVideoReceiver,filter,ContextCompat.RECEIVER_NOT_EXPORTED);
        running = true;
    }


    @Override
    public final Engine onCreateEngine() {
        // Each call replaces the field, so the receiver and onDestroy act only on the most
        // recently created engine.
        engine = new VideoWallpaperEngine(self);
        return engine;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(changeVideoReceiver);
        if (engine != null) {
            engine.release();
        }
        running = false;
    }
}
