/*
 * Main-thread half of a preview request. PreviewRequestTask posts it with the IdCallback that
 * asked and the provider's reply bundle. run takes the PreviewSurfaceHandler from the callback's
 * target and clears its surfaceReady flag. When both a reply and a surface exist, it stores the
 * reply's callback Message, reattaches any cached view for the handler's callbackId, and sends the
 * message if a send was waiting.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

/**
 * BackgroundTaskRunnable's case 2, carried here while BackgroundTaskRunnable stays out of the build
 * (its other cases reach into the ad SDKs and the theme store): the grid provider's answer to a
 * preview request reaches the PreviewSurfaceHandler that asked. Point PreviewRequestTask back at
 * {@code new BackgroundTaskRunnable(2, callback, bundle)} once BackgroundTaskRunnable compiles.
 */
public final class PreviewReplyRunnable implements Runnable {
    /**
     * Both fields are typed as Object and cast in run. first must be an IdCallback whose target is
     * a PreviewSurfaceHandler, and second must be a Bundle or null; any other type throws
     * ClassCastException.
     */
    public final Object first;
    public final Object second;

    public PreviewReplyRunnable(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        IdCallback relay = (IdCallback) this.first;
        Bundle bundle = (Bundle) this.second;
        // Clears the loading flag before checking the bundle, so a null bundle still ends
        // loading.
        PreviewSurfaceHandler controller = (PreviewSurfaceHandler) relay.target;
        controller.surfaceReady.set(false);
        // Continues only with a callback bundle and a live surface; otherwise loading
        // simply stops.
        if (bundle != null && controller.surface != null) {
            // getParcelable returns null when the key is missing, so pendingMessage may be null
            // after this line.
            controller.pendingMessage = (Message) bundle.getParcelable("callback");
            // previewCache is keyed by the handler's callbackId. A missing entry skips the
            // reattach but not the send below.
            View attachedView = (View) PreviewSurfaceHandler.previewCache.get(controller.callbackId);
            if (attachedView != null) {
                controller.attachPreviewView(attachedView);
            }
            // Sends only if a send was asked for while loading was still in progress.
            if (controller.replyPending) {
                controller.sendPendingMessage();
            }
        }
    }
}
