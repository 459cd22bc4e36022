/*
 * Releases one preview through its provider when the host's binder dies or any message arrives on
 * the reply messenger; the provider's `destroyed` check turns a second trigger into a no-op.
 */
package com.torrovex.launcher.graphics;

import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

final class PreviewLifecycleObserver implements IBinder.DeathRecipient, Handler.Callback {

    /**
     * Set only by the provider's `destroyObserver`.
     */
    public boolean destroyed;
    public final PreviewSurfaceRenderer renderer;
    final GridCustomizationsProvider provider;

    public PreviewLifecycleObserver(GridCustomizationsProvider context,
                                    PreviewSurfaceRenderer renderer) {
        this.provider = context;
        this.destroyed = false;
        this.renderer = renderer;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        GridCustomizationsProvider.releaseObserver(provider, this);
        // Returning true marks the message as handled, whatever it contains.
        return true;
    }

    @Override
    public final void binderDied() {
        GridCustomizationsProvider.releaseObserver(provider, this);
    }
}
