/*
 * Follows a video from the store's list to the live wallpaper. A preview is opened the way the
 * store opens it, and the download is completed by writing the file and sending the download_video
 * broadcast; the preview must then play that file. When the video service isn't the current
 * wallpaper, the preview's button opens Android's live wallpaper picker on that service. When it
 * is, the button hands the new path to the running service with a change_video broadcast. Either
 * way the button saves the path in the video_path_name preferences and finishes the preview.
 */
package com.welrovan.theme.store.livewallpaper.videowallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class VideoPreviewActivityTest {

    /**
     * Lets VideoPreviewActivity.start build its own intent from a throwaway host activity, then
     * launches the preview with that captured intent, so its extras are exactly what start puts
     * in.
     */
    private static ActivityController<VideoPreviewActivity> open(String name) {
        // as the store's live wallpaper list opens a video from its screen
        Activity store = Robolectric.buildActivity(Activity.class).setup().get();
        VideoPreviewActivity.start(store, 0, null, null, name);
        Intent intent = shadowOf(store).getNextStartedActivity();
        return Robolectric.buildActivity(VideoPreviewActivity.class, intent).setup();
    }

    @Test
    public void downloadedVideoPlaysAndIsSetAsTheLiveWallpaper() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File video = new File(app.getExternalFilesDir(null), "VideoWallpaper/sea.mp4");
        VideoPreviewActivity preview = open("sea").get();
        // Before the file exists only the thumbnail is shown.
        assertEquals(View.VISIBLE, preview.thumbnail.getVisibility());

        // the download's end: the file is there and DownloadTask broadcasts "download_video"
        video.getParentFile().mkdirs();
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        preview.sendBroadcast(new Intent("download_video").setPackage(app.getPackageName()));
        // Runs the main looper so the preview's receiver gets the broadcast before the checks.
        ShadowLooper.idleMainLooper();
        ShadowVideoView player = shadowOf(preview.videoView);
        assertEquals(video.getPath(), player.getVideoPath());
        assertTrue(preview.videoView.isPlaying());
        assertEquals(View.VISIBLE, preview.videoView.getVisibility());

        // not the live wallpaper yet: the button opens Android's picker on the video wallpaper
        preview.downloadButton.performClick();
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        ComponentName service = new ComponentName(app, VideoWallpaperService.class);
        assertEquals(service, picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        assertEquals(video.getPath(), app.getSharedPreferences("video_path_name", 0).getString("video_path", null));
        // The preview closes itself once the picker has been opened.
        assertTrue(preview.isFinishing());

        // once it is the live wallpaper, a second video is handed to the running service
        shadowOf(app).grantPermissions(Manifest.permission.SET_WALLPAPER_COMPONENT);
        WallpaperManager.getInstance(app).setWallpaperComponent(service);
        File sky = new File(video.getParentFile(), "sky.mp4");
        Files.write(sky.toPath(), new byte[]{0, 0, 0, 24});
        // sky.mp4 is already on disk, so this preview plays at once, without a download broadcast.
        VideoPreviewActivity second = open("sky").get();
        assertTrue(second.videoView.isPlaying());
        second.downloadButton.performClick();
        assertEquals(sky.getPath(), app.getSharedPreferences("video_path_name", 0).getString("video_path", null));
        // Only the latest broadcast is checked.
        assertEquals("change_video", shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());
        assertTrue(second.isFinishing());
    }
}
