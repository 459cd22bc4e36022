/*
 * On any MediaPlayer error, deletes the preview activity's video file.
 */
package unnamed;

import android.media.MediaPlayer;

import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;

public final class VideoPreviewErrorListener
		implements MediaPlayer.OnErrorListener {
	public final VideoPreviewActivity activity;

	public VideoPreviewErrorListener(VideoPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onError(MediaPlayer mp, int what, int extra) {
		activity.deleteVideoFile();
	
		// Returning false reports the error as unhandled, so MediaPlayer goes on to call its
		// completion listener.
		return false;
	}
}
