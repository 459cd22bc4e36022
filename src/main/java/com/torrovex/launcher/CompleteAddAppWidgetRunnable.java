/*
 * Finishes adding a widget in one posted step: it completes the add with the captured id, request
 * args and host view, then schedules leaving spring-loaded drag mode.
 */
package com.torrovex.launcher;

import android.appwidget.AppWidgetHostView;

import com.torrovex.launcher.util.PendingRequestArgs;

final class CompleteAddAppWidgetRunnable implements Runnable {
    final int val$appWidgetId;
    final PendingRequestArgs val$requestArgs;
    final AppWidgetHostView val$layout;
    final int val$resultCode;
    final Launcher launcher;

    /**
     * Adds the widget, then leaves spring-loaded mode after 500 ms.
     */
    public CompleteAddAppWidgetRunnable(final Launcher launcher, final int val$appWidgetId, final PendingRequestArgs val$requestArgs, final AppWidgetHostView val$layout, final int val$resultCode) {
        this.launcher = launcher;
        this.val$appWidgetId = val$appWidgetId;
        this.val$requestArgs = val$requestArgs;
        this.val$layout = val$layout;
        this.val$resultCode = val$resultCode;
    }

    @Override
    public final void run() {
        final Launcher launcher = this.launcher;
        // The last argument is null, so completeAddAppWidget gets no extra value from this
        // runnable.
        launcher.completeAddAppWidget(this.val$appWidgetId, this.val$requestArgs, this.val$layout, null);
        // A non-zero result code is passed on as true.
        launcher.exitSpringLoadedDragModeDelayed(500, null, this.val$resultCode != 0);
    }
}
