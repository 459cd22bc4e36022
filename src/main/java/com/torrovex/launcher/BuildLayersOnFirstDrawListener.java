/*
 * Delays work on the launcher's workspace until after the first frame. On its first onDraw, the
 * listener schedules the launcher's mBuildLayersRunnable and posts its own removal from the view
 * tree observer.
 */
package com.torrovex.launcher;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Draw listener that runs only on the first draw and then removes itself.
 */
final class BuildLayersOnFirstDrawListener implements ViewTreeObserver.OnDrawListener {
    final Launcher launcher;
    private boolean mStarted;

    public BuildLayersOnFirstDrawListener(final Launcher launcher) {
        this.launcher = launcher;
        this.mStarted = false;
    }

    @Override
    public final void onDraw() {
        // Further draws can still arrive before the posted removal runs, and mStarted makes them
        // do nothing.
        if (this.mStarted) {
            return;
        }
        this.mStarted = true;
        final Launcher launcher = this.launcher;
        // The layer-building runnable is scheduled once, 500 ms after the first draw.
        launcher.mWorkspace.postDelayed(launcher.mBuildLayersRunnable, 500L);
        // Removal is posted because the listener should not be removed during its own draw
        // dispatch.
        launcher.mWorkspace.post(new Runnable() {
            @Override
            public final void run() {
                final Launcher launcher = BuildLayersOnFirstDrawListener.this.launcher;
                final View mWorkspace = launcher.mWorkspace;
                // The workspace or its observer may no longer be available when this runs, so both
                // are checked before removing the listener.
                if (mWorkspace != null && mWorkspace.getViewTreeObserver() != null) {
                    launcher.mWorkspace.getViewTreeObserver().removeOnDrawListener(BuildLayersOnFirstDrawListener.this);
                }
            }
        });
    }
}
