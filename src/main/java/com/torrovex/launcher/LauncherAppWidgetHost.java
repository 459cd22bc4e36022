package com.torrovex.launcher;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.view.LayoutInflater;

/** The launcher's widget host: another app's widget gets the platform's view, the launcher's own widget inflates its layout. */
public class LauncherAppWidgetHost extends AppWidgetHost {

    public LauncherAppWidgetHost(Context context, int hostId) {
        super(context, hostId);
    }

    /** The launcher's own widget: a host view holding its layout; another app's widget: the platform's view. */
    public AppWidgetHostView createView(Context context, int appWidgetId, LauncherAppWidgetProviderInfo appWidget) {
        if (!appWidget.isCustomWidget) {
            return super.createView(context, appWidgetId, appWidget);
        }
        LauncherAppWidgetHostView hostView = new LauncherAppWidgetHostView(context);
        LayoutInflater.from(context).inflate(appWidget.initialLayout, hostView, true);
        return hostView;
    }
}
