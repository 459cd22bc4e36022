/*
 * Posted by Launcher.exitSpringLoadedDragModeDelayed to leave the drag state after a delay. It
 * captures the launcher, whether the drop succeeded, and what to run once the workspace shows.
 */
package com.torrovex.launcher;

import android.view.View;

final class ExitSpringLoadedModeRunnable implements Runnable {
    final Runnable val$onCompleteRunnable;
    final boolean val$successfulDrop;
    final Launcher launcher;

    public ExitSpringLoadedModeRunnable(final Launcher launcher, final boolean val$successfulDrop, final Runnable val$onCompleteRunnable) {
        this.launcher = launcher;
        this.val$successfulDrop = val$successfulDrop;
        this.val$onCompleteRunnable = val$onCompleteRunnable;
    }

    /**
     * A successful drop hides the widgets view before showing the workspace; both paths finish the
     * widget drop.
     */
    @Override
    public final void run() {
        if (this.val$successfulDrop) {
            this.launcher.mWidgetsView.setVisibility(View.GONE);
            this.launcher.showWorkspace(this.val$onCompleteRunnable, true);
        } else {
            // A failed drop goes through exitSpringLoadedDragMode. That returns to the workspace
            // only while it is still spring-loaded, and it runs no completion runnable.
            this.launcher.exitSpringLoadedDragMode();
        }
        // Clearing the launcher's handle marks that no exit is pending, so a later delayed exit
        // has nothing to cancel.
        this.launcher.mExitSpringLoadedModeRunnable = null;
    }
}
