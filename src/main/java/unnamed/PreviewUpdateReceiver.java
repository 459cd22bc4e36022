package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * EventReceiver's kind 10, carried here while EventReceiver stays out of the build (its kinds 7 and 9
 * name theme store screens that are out): a rendered home screen preview ("workspace_update_immediately")
 * is shown beside the PreviewSurfaceHandler's surface, its spinner hides and the owed reply goes out.
 * Point PreviewSurfaceHandler back at {@code new EventReceiver(10, this)} once EventReceiver compiles.
 */
public final class PreviewUpdateReceiver extends BroadcastReceiver {
    public final Object target;

    public PreviewUpdateReceiver(Object target) {
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        PreviewSurfaceHandler handler = (PreviewSurfaceHandler) target;
        View preview = (View) PreviewSurfaceHandler.previewCache.get(handler.callbackId);
        if (preview != null) {
            handler.attachPreviewView(preview);
            handler.setSpinnerVisible(false);
            handler.sendPendingMessage();
        }
    }
}
