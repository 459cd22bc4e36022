/*
 * Worker-thread half of a preview request. It calls the grid provider's get_preview method with
 * the request bundle, then posts a PreviewReplyRunnable to the main looper carrying the IdCallback
 * and the provider's answer.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * DispatchTask's case 7, carried here while DispatchTask stays out of the build (its other cases
 * reach into the clock widgets, the color options and the ad SDKs): asks the grid provider for a
 * preview of the home screen and hands the answer to the main thread. Point PreviewSurfaceHandler
 * back at {@code new DispatchTask(workspaceHelper, bundle, idCallback, 7)} once DispatchTask compiles.
 */
public final class PreviewRequestTask implements Runnable {
    /**
     * The fields are typed as Object and cast in run: target to WorkspaceHelper, payload to
     * Bundle, extra to IdCallback. The constructor takes them in the order target, payload, extra.
     */
    public final Object target;
    public final Object extra;
    public final Object payload;

    public PreviewRequestTask(Object target, Object payload, Object extra) {
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public void run() {
        final WorkspaceHelper target8 = (WorkspaceHelper)this.target;
        final Bundle bundle = (Bundle)this.payload;
        final IdCallback taskCallback = (IdCallback)this.extra;
        // The provider call is synchronous, so this task must not run on the main thread;
        // the result, which may be null, is posted back to the main looper.
        final Bundle call = target8.context.getContentResolver().call(target8.buildUri("preview"), "get_preview", (String)null, bundle);
        new Handler(Looper.getMainLooper()).post((Runnable)new PreviewReplyRunnable((Object)taskCallback, (Object)call));
    }
}
