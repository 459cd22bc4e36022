/*
 * Turns a tap on the widget's play button into a transport command on the media session held by
 * the widget view. It reads the session's playback state at tap time, then sends pause or play.
 */
package unnamed;

import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.view.View;

import com.welrovan.cmnwidgetsdk.ComposeWidgetView;

/**
 * The composed widget's music layer's play button (kind 1): it pauses the bound media session while
 * it plays, else plays it; without a bound session a tap does nothing.
 */
public final class MusicClickListener implements View.OnClickListener {
    public final int kind;
    public final View button;
    public final Object target;

    public MusicClickListener(int kind, View button, Object target) {
        this.kind = kind;
        this.button = button;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        MediaController controller = ((ComposeWidgetView) target).getMediaController();
        if (controller == null) {
            return;
        }
        PlaybackState state = controller.getPlaybackState();
        // A session that reports no playback state counts as not playing, so the tap sends play.
        if (state != null && state.getState() == PlaybackState.STATE_PLAYING) {
            controller.getTransportControls().pause();
        } else {
            controller.getTransportControls().play();
        }
    }
}
