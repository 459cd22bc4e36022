/*
 * Captures a widget provider's label and cell span at construction, so the widget list need not
 * query them again.
 */
package com.torrovex.launcher.model;

import android.content.Context;

import com.torrovex.launcher.LauncherAppWidgetProviderInfo;

/** One widget of the widget list: its provider and its label. */
public class WidgetItem {
    public final LauncherAppWidgetProviderInfo widgetInfo;
    public final String label;
    public final int spanX;
    public final int spanY;

    public WidgetItem(LauncherAppWidgetProviderInfo info, Context context) {
        widgetInfo = info;
        // The launcher's own widgets carry their label directly; others ask the package manager.
        label = info.isCustomWidget ? info.label : info.loadLabel(context.getPackageManager());
        spanX = info.spanX;
        spanY = info.spanY;
    }
}
