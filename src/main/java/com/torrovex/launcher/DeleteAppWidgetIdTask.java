/*
 * Gives a widget id back to the widget host off the main thread. The task keeps the host and the
 * widget's info, and doInBackground passes the info's appWidgetId to deleteAppWidgetId.
 */
package com.torrovex.launcher;

import android.os.AsyncTask;

/**
 * Frees the widget id on a background thread.
 */
final class DeleteAppWidgetIdTask extends AsyncTask<Void, Void, Void> {
    final LauncherAppWidgetHost val$appWidgetHost;
    final LauncherAppWidgetInfo val$widgetInfo;

    public DeleteAppWidgetIdTask(final LauncherAppWidgetHost val$appWidgetHost, final LauncherAppWidgetInfo val$widgetInfo) {
        super();
        this.val$appWidgetHost = val$appWidgetHost;
        this.val$widgetInfo = val$widgetInfo;
    }

    @Override
    public final Void doInBackground(final Void... array) {
        this.val$appWidgetHost.deleteAppWidgetId(this.val$widgetInfo.appWidgetId);
        return null;
    }
}
