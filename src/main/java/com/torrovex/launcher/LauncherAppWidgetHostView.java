package com.torrovex.launcher;

import android.appwidget.AppWidgetHostView;
import android.content.Context;

/** The frame a widget of the home screen stands in; the launcher's own widgets inflate their layout into it. */
public class LauncherAppWidgetHostView extends AppWidgetHostView {

    public LauncherAppWidgetHostView(Context context) {
        super(context);
    }
}
