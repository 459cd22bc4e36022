/*
 * Hosts home-screen widgets and chooses how each one is rendered. Widgets from other apps go
 * through the platform host, which calls onCreateView to get the launcher's frame. The launcher's
 * own widgets skip the platform and get a frame filled directly, either with a flip view or by
 * inflating their layout. Listeners registered here run each time the installed providers change.
 */
package com.torrovex.launcher;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.view.LayoutInflater;

import java.util.ArrayList;

import com.torrovex.launcher.flip.FlipWidgetView;
import com.torrovex.launcher.widget.custom.FlipWidget;

/** The launcher's widget host: another app's widget gets the platform's view, the launcher's own widget inflates its layout. */
public class LauncherAppWidgetHost extends AppWidgetHost {

    public LauncherAppWidgetHost(Context context, int hostId) {
        super(context, hostId);
    }

    /**
     * Listeners run in the order they were added. A listener added twice runs twice, and remove
     * drops only one occurrence.
     */
    private final ArrayList<Runnable> mProviderChangeListeners = new ArrayList<>();

    public void addProviderChangeListener(Runnable listener) {
        mProviderChangeListeners.add(listener);
    }

    public void removeProviderChangeListener(Runnable listener) {
        mProviderChangeListeners.remove(listener);
    }

    /** The installed widget providers changed (an app came, went or was updated). */
    @Override
    public void onProvidersChanged() {
        // Iterates over a copy, so a listener may add or remove listeners while it runs without
        // causing a ConcurrentModificationException.
        for (Runnable listener : new ArrayList<>(mProviderChangeListeners)) {
            listener.run();
        }
    }

    /** Another app's widget stands in the launcher's frame, which can be long-pressed, moved and resized. */
    @Override
    protected AppWidgetHostView onCreateView(Context context, int appWidgetId, AppWidgetProviderInfo appWidget) {
        return new LauncherAppWidgetHostView(context);
    }

    /** The launcher's own widget: a host view holding its layout; another app's widget: the platform's view. */
    public AppWidgetHostView createView(Context context, int appWidgetId, LauncherAppWidgetProviderInfo appWidget) {
        if (!appWidget.isCustomWidget) {
            // A non-custom info takes the platform path, which ends in onCreateView below, so it
            // still yields a LauncherAppWidgetHostView.
            return super.createView(context, appWidgetId, appWidget);
        }
        LauncherAppWidgetHostView hostView = new LauncherAppWidgetHostView(context);
        // Stored so that getAppWidgetInfo on the frame returns this info, because the platform
        // never binds one for these widgets.
        hostView.mCustomInfo = appWidget;
        // The flip widget's pages are kept under its widget id, which its view takes when it is made.
        if (appWidget.provider != null && FlipWidget.class.getName().equals(appWidget.provider.getClassName())
                && context instanceof Launcher) {
            hostView.addView(new FlipWidgetView(context, appWidgetId));
            return hostView;
        }
        // attachToRoot is true, so the layout's views go straight into the frame.
        LayoutInflater.from(context).inflate(appWidget.initialLayout, hostView, true);
        return hostView;
    }
}
