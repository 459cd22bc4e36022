/*
 * The media controller calls these methods with each new metadata or playback state, and both
 * write straight into views the widget hands out. A layer that lacks one of those views returns
 * null for it, and that update is skipped.
 */
package unnamed;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

import com.welrovan.cmnwidgetsdk.ComposeWidgetView;

/** The bound media session's changes shown by the composed widget's music layer: the song, its singer and the play button's state. */
public final class WidgetMediaCallback extends MediaController.Callback {
    public final ComposeWidgetView widget;

    public WidgetMediaCallback(ComposeWidgetView widget) {
        this.widget = widget;
    }

    @Override
    public void onMetadataChanged(MediaMetadata metadata) {
        // A null metadata leaves the texts as they were.
        if (metadata == null) {
            return;
        }
        if (widget.getSongTv() != null) {
            // A title or artist missing from the metadata comes back as null.
            widget.getSongTv().setText(metadata.getString(MediaMetadata.METADATA_KEY_TITLE));
        }
        if (widget.getSingerTv() != null) {
            widget.getSingerTv().setText(metadata.getString(MediaMetadata.METADATA_KEY_ARTIST));
        }
    }

    @Override
    public void onPlaybackStateChanged(PlaybackState state) {
        if (state != null && widget.getMusicButton() != null) {
            // Selected only in STATE_PLAYING; paused, buffering or stopped all show the unselected
            // button.
            widget.getMusicButton().setSelected(state.getState() == PlaybackState.STATE_PLAYING);
        }
    }
}
