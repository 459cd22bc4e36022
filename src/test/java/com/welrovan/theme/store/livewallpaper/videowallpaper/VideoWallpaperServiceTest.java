/*
 * Tests VideoWallpaperService with Robolectric's ShadowMediaPlayer, whose data sources are
 * registered with media info before any player uses them. The engine's lifecycle callbacks are
 * called by hand. The video path is written to SharedPreferences "video_path_name" under
 * "video_path", and a package-scoped "change_video" broadcast makes the engine replace its player
 * with one for the new path. The service's static running flag follows create and destroy.
 */
package com.welrovan.theme.store.livewallpaper.videowallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import unnamed.VideoWallpaperEngine;

@RunWith(RobolectricTestRunner.class)
public class VideoWallpaperServiceTest {

    @Test
    public void boundServicePlaysTheSavedVideoWhileVisibleAndSwitchesOnChangeVideo() {
        // MediaInfo(5000, 0) gives the video a 5000 ms duration and no preparation delay, so the
        // player is ready without advancing time.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/VideoWallpaper/sea.mp4"), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/VideoWallpaper/sky.mp4"), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ServiceController<VideoWallpaperService> controller = Robolectric.buildService(VideoWallpaperService.class).create();
        VideoWallpaperService service = controller.get();
        assertTrue(VideoWallpaperService.running);
        // Written after create but before the engine exists; commit writes it synchronously,
        // before the engine reads it.
        service.getSharedPreferences("video_path_name", Context.MODE_MULTI_PROCESS).edit()
                .putString("video_path", "/sdcard/VideoWallpaper/sea.mp4").commit();

        // No window manager drives the engine here, so onCreate, onSurfaceCreated and the
        // visibility changes are called directly in that order.
        VideoWallpaperEngine engine = (VideoWallpaperEngine) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        engine.onVisibilityChanged(true);
        MediaPlayer player = engine.player;
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        // Hiding the wallpaper pauses playback of the same player.
        engine.onVisibilityChanged(false);
        assertFalse(player.isPlaying());

        service.getSharedPreferences("video_path_name", Context.MODE_MULTI_PROCESS).edit()
                .putString("video_path", "/sdcard/VideoWallpaper/sky.mp4").commit();
        // The new path is stored first, because the broadcast names no path; idling the main
        // looper delivers it.
        service.sendBroadcast(new Intent("change_video").setPackage(service.getPackageName()));
        ShadowLooper.idleMainLooper();
        // A new player is created for the new path rather than the old one being reused.
        assertNotSame(player, engine.player);
        assertEquals(DataSource.toDataSource("/sdcard/VideoWallpaper/sky.mp4"), ((ShadowMediaPlayer) Shadow.extract(engine.player)).getDataSource());
        // The replacement plays once the wallpaper is shown again.
        engine.onVisibilityChanged(true);
        assertTrue(engine.player.isPlaying());

        // Destroying the service releases the engine's player and clears the running flag.
        controller.destroy();
        assertNull(engine.player);
        assertFalse(VideoWallpaperService.running);
    }

    @Test
    public void aChangeVideoWhileShowingPlaysTheNewVideoAtOnce() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/VideoWallpaper/sea.mp4"), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/VideoWallpaper/sky.mp4"), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ServiceController<VideoWallpaperService> controller = Robolectric.buildService(VideoWallpaperService.class).create();
        VideoWallpaperService service = controller.get();
        service.getSharedPreferences("video_path_name", Context.MODE_MULTI_PROCESS).edit()
                .putString("video_path", "/sdcard/VideoWallpaper/sea.mp4").commit();
        VideoWallpaperEngine engine = (VideoWallpaperEngine) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        // The framework marks the engine shown before it reports visibility.
        ReflectionHelpers.setField(engine, "mReportedVisible", true);
        engine.onVisibilityChanged(true);

        service.getSharedPreferences("video_path_name", Context.MODE_MULTI_PROCESS).edit()
                .putString("video_path", "/sdcard/VideoWallpaper/sky.mp4").commit();
        service.sendBroadcast(new Intent("change_video").setPackage(service.getPackageName()));
        ShadowLooper.idleMainLooper();
        // With the engine recorded as shown, the replacement player starts during the broadcast,
        // with no further visibility change.
        assertTrue("the new video plays at once", engine.player.isPlaying());
    }

    @Test
    public void aDestroyedServiceStopsListeningForChangeVideo() {
        Robolectric.buildService(VideoWallpaperService.class).create().destroy();
        // After destroy, the application has no receiver left that matches "change_video".
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("change_video")));
    }
}
