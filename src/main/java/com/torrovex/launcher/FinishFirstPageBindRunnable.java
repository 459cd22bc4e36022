/*
 * Replays Launcher.finishFirstPageBind with its executor. finishFirstPageBind queues this runnable
 * through waitUntilResume while the activity is paused, and onResume runs it.
 */
package com.torrovex.launcher;

import com.torrovex.launcher.util.ViewOnDrawExecutor;

/**
 * Defers the end of the first page bind, using the given executor.
 */
final class FinishFirstPageBindRunnable implements Runnable {
    final ViewOnDrawExecutor val$executor;
    final Launcher launcher;

    public FinishFirstPageBindRunnable(final Launcher launcher, final ViewOnDrawExecutor val$executor) {
        this.launcher = launcher;
        this.val$executor = val$executor;
    }

    @Override
    public final void run() {
        this.launcher.finishFirstPageBind(this.val$executor);
    }
}
