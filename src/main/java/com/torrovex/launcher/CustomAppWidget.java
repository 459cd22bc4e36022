/*
 * Describes a built-in widget: its label, int values for its preview, icon and layout, its default
 * and minimum spans, and its resize mode.
 */
package com.torrovex.launcher;

/** One of the launcher's own widgets, drawn by its views rather than by another app. */
public interface CustomAppWidget {
    String getLabel();

    int getPreviewImage();

    int getIcon();

    int getWidgetLayout();

    int getSpanX();

    int getSpanY();

    int getMinSpanX();

    int getMinSpanY();

    int getResizeMode();
}
