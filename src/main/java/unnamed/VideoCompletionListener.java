/*
 * When playback ends, restarts the preview's videoView, but only while the file at
 * activity.videoPath still exists; otherwise playback stays stopped.
 */
package unnamed;

import android.media.MediaPlayer;

import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;

import java.io.File;

/** Plays the preview's video again from the start when it ends, while its file is there. */
public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoPreviewActivity activity;

    public VideoCompletionListener(VideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The file is checked on every completion, and a null videoPath throws
        // NullPointerException here.
        if (new File(activity.videoPath).exists()) {
            activity.videoView.start();
        }
    }
}
