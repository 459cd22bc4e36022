/*
 * Handles the video preview's main button. While the preview video is playing, a tap sets it as
 * the live wallpaper and then closes the preview. If this app's wallpaper service is not active,
 * that goes through the system picker; if it is active, a change_video broadcast is sent instead.
 * When the video is not playing, the tap starts a DownloadTask for the video and its thumbnail,
 * wired to the activity and its progress button.
 */
package unnamed;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Intent;
import android.view.View;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.livewallpaper.videowallpaper.DownloadProgressButton;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoWallpaperService;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * ClickDispatcher5's case 21, carried here while ClickDispatcher5 stays out of the build (its other
 * cases reach into the theme apply screens and classes the first commit lacks): the video
 * preview's button sets the played video as the live wallpaper, or downloads it first. Point the
 * caller back at {@code new ClickDispatcher5(21, activity)} once ClickDispatcher5 compiles.
 */
public final class VideoWallpaperSetClickListener implements View.OnClickListener {
    public final Object target;

    public VideoWallpaperSetClickListener(VideoPreviewActivity activity) {
        this.target = activity;
    }

    @Override
    public void onClick(View view) {
        final Object targetObject = this.target;
        final VideoPreviewActivity videoPreviewActivity = (VideoPreviewActivity) targetObject;
        // Only a playing preview is set as wallpaper; a paused or not-yet-started one falls
        // through to the download path.
        if (videoPreviewActivity.videoView.isPlaying()) {
            // getWallpaperInfo returns null when a static wallpaper is set, and that counts the
            // same as another app's live wallpaper.
            WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(videoPreviewActivity.getApplicationContext()).getWallpaperInfo();
            // When another live wallpaper or none is active, the picker is opened; when
            // this package's service is already set, it is told to switch videos by
            // broadcast.
            if (wallpaperInfo == null || !wallpaperInfo.getPackageName().equals(videoPreviewActivity.getPackageName())) {
                NavBarUtils.saveVideoPath(videoPreviewActivity.activity, videoPreviewActivity.videoPath);
                NavBarUtils.saveVideoName(videoPreviewActivity.activity, videoPreviewActivity.videoName);
                VideoWallpaperService.openLivePicker(videoPreviewActivity.activity);
                MetadataReader.makeText(R.string.first_set, videoPreviewActivity.activity, 1).show();
            } else {
                Intent intent4 = new Intent("change_video");
                // setPackage keeps the broadcast inside this app, so only its own receivers get
                // change_video.
                intent4.setPackage(videoPreviewActivity.getPackageName());
                videoPreviewActivity.sendBroadcast(intent4);
                NavBarUtils.saveVideoPath(videoPreviewActivity.activity, videoPreviewActivity.videoPath);
                NavBarUtils.saveVideoName(videoPreviewActivity.activity, videoPreviewActivity.videoName);
                String thumbUrl = videoPreviewActivity.thumbnailUrl;
                // With no thumbnail URL, the thumbnail step is skipped and only the toast follows.
                if (thumbUrl != null) {
                    String name = videoPreviewActivity.videoName;
                    StringBuilder builder = new StringBuilder();
                    builder.append(KKStoreTabHostActivity.storagePath);
                    String separator = File.separator;
                    StringUtils2.appendAll(builder, separator, ".ThemePlay/wallpaper/thumb", separator, "type_video_wallpaper");
                    // thumbnailFilePath is built from storagePath, the thumb folder,
                    // type_video_wallpaper, the video name and .png.
                    final String thumbnailFilePath = StringUtils2.appendAndBuild(builder, name, ".png");
                    File file = new File(thumbnailFilePath);
                    // Any old thumbnail is deleted first so a fresh download replaces it.
                    if (file.exists()) {
                        file.delete();
                    }
                    // ThumbnailTask gets the folder and the file name separately, built from the
                    // same parts as the path deleted above.
                    String path = StringUtils2.buildPath(new StringBuilder(), KKStoreTabHostActivity.storagePath, separator, ".ThemePlay/wallpaper/thumb");
                    String thumbnailFileName = StringUtils2.joinWithSuffix("type_video_wallpaper", name, ".png");
                    try {
                        // Anything thrown while starting the task is ignored, so the toast and
                        // finish below still run.
                        new ThumbnailTask(thumbUrl, path, thumbnailFileName).execute(new Void[0]);
                    } catch (Exception ignored) {
                    }
                }
                MetadataReader.makeText(R.string.second_set, videoPreviewActivity.activity, 1).show();
            }
            // Both set paths end by closing the preview.
            videoPreviewActivity.finish();
            return;
        }
        // The button is disabled before the download starts so a second tap cannot start a
        // second task.
        videoPreviewActivity.downloadButton.setClickable(false);
        String videoUrl = videoPreviewActivity.videoUrl;
        String thumbnailUrl = videoPreviewActivity.thumbnailUrl;
        String videoName = videoPreviewActivity.videoName;
        DownloadProgressButton downloadProgressButton = videoPreviewActivity.downloadButton;
        DownloadTask downloadTask = new DownloadTask();
        // All fields are filled before execute, since AsyncTask.execute starts the task at once.
        downloadTask.activity = videoPreviewActivity;
        downloadTask.videoUrl = videoUrl;
        downloadTask.thumbnailUrl = thumbnailUrl;
        downloadTask.videoName = videoName;
        downloadTask.progressButton = downloadProgressButton;
        downloadTask.activityRef = new WeakReference<>(videoPreviewActivity);
        // The activity keeps this task in downloadTask, so it can reach the running download.
        videoPreviewActivity.downloadTask = downloadTask;
        // Runs with no arguments; the inputs were set as fields above.
        downloadTask.execute(new String[0]);
        videoPreviewActivity.getApplicationContext();
        return;
    }
}
