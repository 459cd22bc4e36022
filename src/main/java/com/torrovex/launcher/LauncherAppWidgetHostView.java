/*
 * Frame for one home-screen widget. It reports either the launcher's own provider info or the
 * platform's, and can step a widget's auto-advancing view forward by one item.
 */
package com.torrovex.launcher;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.view.View;
import android.widget.Advanceable;

/** The frame a widget of the home screen stands in; the launcher's own widgets inflate their layout into it. */
public class LauncherAppWidgetHostView extends AppWidgetHostView {

    public LauncherAppWidgetHostView(Context context) {
        super(context);
    }

    /** The launcher's own widget's provider info (LauncherAppWidgetHost), which the platform's host does not hold. */
    LauncherAppWidgetProviderInfo mCustomInfo;

    @Override
    public AppWidgetProviderInfo getAppWidgetInfo() {
        // The launcher's info wins when it is present. Otherwise the platform's bound info is
        // returned, which runDeferred allows to be null.
        return mCustomInfo != null ? mCustomInfo : super.getAppWidgetInfo();
    }

    /** The widget's view that turns by itself (a stack or a flipper) moves on to its next item. */
    static void runDeferred(LauncherAppWidgetHostView view) {
        // autoAdvanceViewId is looked up only when an info exists. A missing view, or one that is
        // not Advanceable, leaves the widget as it is.
        View target = view.getAppWidgetInfo() == null ? null : view.findViewById(view.getAppWidgetInfo().autoAdvanceViewId);
        if (target instanceof Advanceable) {
            ((Advanceable) target).advance();
        }
    }
}
