/*
 * Deferred finishing step that makes a view visible and then runs a callback supplied by the
 * caller.
 */
package com.torrovex.launcher;

import android.view.View;

final class WorkspaceShowViewAndCompleteRunnable implements Runnable {
    final View finalView;
    final Runnable onCompleteRunnable;

    public WorkspaceShowViewAndCompleteRunnable(View view, Runnable onCompleteRunnable) {
        this.finalView = view;
        this.onCompleteRunnable = onCompleteRunnable;
    }

    @Override
    public final void run() {
        // Shows the view first, then runs the completion callback. Either may be null, and a null
        // one is skipped.
        View view = this.finalView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        Runnable runnable = this.onCompleteRunnable;
        if (runnable != null) {
            // Runs on whatever thread runs this runnable, after the visibility change.
            runnable.run();
        }
    }
}
