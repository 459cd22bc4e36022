/*
 * Moves the workspace to a given new screen and queues a bounce runnable on it. The index and
 * bounce runnable are fixed when this is built; the workspace is read when it runs.
 */
package com.torrovex.launcher;

final class SnapToNewScreenRunnable implements Runnable {
    final int val$newScreenIndex;
    final Runnable val$startBounceAnimRunnable;
    final Launcher launcher;

    public SnapToNewScreenRunnable(final Launcher launcher, final int val$newScreenIndex, final Runnable val$startBounceAnimRunnable) {
        this.launcher = launcher;
        this.val$newScreenIndex = val$newScreenIndex;
        this.val$startBounceAnimRunnable = val$startBounceAnimRunnable;
    }

    /**
     * Does nothing once the workspace is gone; otherwise snaps to the new page and starts the
     * bounce 500 ms later.
     */
    @Override
    public final void run() {
        final Launcher launcher = this.launcher;
        final PagedView mWorkspace = launcher.mWorkspace;
        if (mWorkspace == null) {
            return;
        }
        mWorkspace.snapToPage(this.val$newScreenIndex);
        // Posting on the workspace view runs the bounce on the UI thread 500 ms after this run,
        // whether or not the snap has ended.
        launcher.mWorkspace.postDelayed(this.val$startBounceAnimRunnable, 500L);
    }
}
