package com.torrovex.launcher.compat;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Bundle;

import com.torrovex.launcher.LauncherAppWidgetProviderInfo;

/** The launcher's access to AppWidgetManager, aware of its own widgets. */
public class AppWidgetManagerCompat {
    private static AppWidgetManagerCompat sInstance;

    private final AppWidgetManager mAppWidgetManager;

    private AppWidgetManagerCompat(Context context) {
        mAppWidgetManager = AppWidgetManager.getInstance(context);
    }

    public static synchronized AppWidgetManagerCompat getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AppWidgetManagerCompat(context.getApplicationContext());
        }
        return sInstance;
    }

    /** The launcher's own widgets need no grant; another app's widget is bound if allowed. */
    public boolean bindAppWidgetIdIfAllowed(int appWidgetId, LauncherAppWidgetProviderInfo info, Bundle options) {
        if (info.isCustomWidget) {
            return true;
        }
        return mAppWidgetManager.bindAppWidgetIdIfAllowed(appWidgetId, info.getProfile(), info.provider, options);
    }
}
