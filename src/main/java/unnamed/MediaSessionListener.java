/*
 * Reacts to changes in the active media sessions. It reads each controller's title and playback
 * state, then binds the first controller in the list to the widget.
 */
package unnamed;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;

import com.welrovan.cmnwidgetsdk.ComposeWidgetView;

import java.util.List;

public final class MediaSessionListener implements MediaSessionManager.OnActiveSessionsChangedListener {

    public final ComposeWidgetView widget;

    public MediaSessionListener(ComposeWidgetView widgetView) {
        this.widget = widgetView;
    }

    @Override
    public final void onActiveSessionsChanged(List<MediaController> controllers) {
        if (controllers != null) {
            for (MediaController ctrl : controllers) {
                MediaMetadata md = ctrl.getMetadata();
                if (md != null) {
                    // 获取 MediaController 的媒体元数据
                    String title = md.getString(MediaMetadata.METADATA_KEY_TITLE);
                }
                PlaybackState ps = ctrl.getPlaybackState();
                if (ps != null) {
                    // 获取 MediaController 的播放状态
                    int state = ps.getState();
                }
            }
        }
        if (controllers != null) {
            // An empty list yields null here, so the widget keeps whatever controller it had; a
            // null list is skipped by the check above.
            MediaController controller = kotlin.collections.CollectionsKt.firstOrNull(controllers);
            if (controller != null) {
                widget.bindMediaController(controller);
            }
        }
    }
}
