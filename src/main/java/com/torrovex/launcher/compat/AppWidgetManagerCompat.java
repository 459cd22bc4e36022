/*
 * Wraps the system AppWidgetManager behind one instance bound to the application context. Binding
 * skips the system for the launcher's custom widgets and otherwise picks the bind call that fits
 * the provider's user profile. Looking up a bound id turns the system's provider info into the
 * launcher's own type.
 */
package com.torrovex.launcher.compat;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.os.Bundle;

import com.torrovex.launcher.LauncherAppWidgetProviderInfo;

/** The launcher's access to AppWidgetManager, aware of its own widgets. */
public class AppWidgetManagerCompat {
    private static AppWidgetManagerCompat sInstance;

    private final AppWidgetManager mAppWidgetManager;
    private final Context mContext;

    private AppWidgetManagerCompat(Context context) {
        mContext = context;
        mAppWidgetManager = AppWidgetManager.getInstance(context);
    }

    public static synchronized AppWidgetManagerCompat getInstance(Context context) {
        // Rebuilt when the caller's application context is not the one held, so the wrapped
        // manager always belongs to the latest application context.
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new AppWidgetManagerCompat(context.getApplicationContext());
        }
        return sInstance;
    }

    /** The launcher's own widgets need no grant; another app's widget is bound if allowed. */
    public boolean bindAppWidgetIdIfAllowed(int appWidgetId, AppWidgetProviderInfo info, Bundle options) {
        if (info instanceof LauncherAppWidgetProviderInfo && ((LauncherAppWidgetProviderInfo) info).isCustomWidget) {
            return true;
        }
        // A provider in the launcher's own user uses the three-argument bind; one in another
        // profile passes its UserHandle so the system binds it for that profile.
        if (android.os.Process.myUserHandle().equals(info.getProfile())) {
            return mAppWidgetManager.bindAppWidgetIdIfAllowed(appWidgetId, info.provider, options);
        }
        return mAppWidgetManager.bindAppWidgetIdIfAllowed(appWidgetId, info.getProfile(), info.provider, options);
    }

    /** The provider of a bound widget id, as the launcher places it; null when the id has none. */
    public LauncherAppWidgetProviderInfo getLauncherAppWidgetInfo(int appWidgetId) {
        AppWidgetProviderInfo info = mAppWidgetManager.getAppWidgetInfo(appWidgetId);
        // A null lookup result means the id has no provider; otherwise the system info is
        // converted with the launcher's context.
        return info == null ? null : LauncherAppWidgetProviderInfo.fromProviderInfo(mContext, info);
    }
}
