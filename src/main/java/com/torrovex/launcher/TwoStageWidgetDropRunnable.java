/*
 * Hands the result of a widget's second setup stage (result code, widget id and request arguments)
 * to the launcher, then releases the layout that was holding the drop open.
 */
package com.torrovex.launcher;

import com.torrovex.launcher.util.PendingRequestArgs;

/**
 * Finishes a two-stage widget drop, then clears the pending-drop flag on the target layout.
 */
final class TwoStageWidgetDropRunnable implements Runnable {
    final PendingRequestArgs val$requestArgs;
    final int val$appWidgetId;
    final CellLayout val$dropLayout;
    final int val$resultCode;
    final Launcher launcher;

    /**
     * Only stores its arguments, and nothing happens until run. Whoever posts it decides when the
     * drop finishes, and the layout stays pending for that whole time.
     */
    public TwoStageWidgetDropRunnable(final Launcher launcher, final int val$resultCode, final int val$appWidgetId, final PendingRequestArgs val$requestArgs, final CellLayout val$dropLayout) {
        this.launcher = launcher;
        this.val$resultCode = val$resultCode;
        this.val$appWidgetId = val$appWidgetId;
        this.val$requestArgs = val$requestArgs;
        this.val$dropLayout = val$dropLayout;
    }

    @Override
    public final void run() {
        this.launcher.completeTwoStageWidgetDrop(this.val$resultCode, this.val$appWidgetId, this.val$requestArgs);
        // This runs after the drop completes, so the layout stays marked pending until then.
        this.val$dropLayout.setDropPending(false);
    }
}
