/*
 * Describes a custom digital clock widget for the launcher through CustomAppWidget: a default size
 * of 4x1, a minimum of 1x1, resize mode 3, and a fixed layout, icon and preview. The label is a
 * localized string resource.
 */
package com.torrovex.launcher.widget.custom;

import androidx.annotation.Keep;

import com.welrovan.oreo.R;
import com.torrovex.launcher.CustomAppWidget;
import com.torrovex.launcher.LauncherAppWidgetInfo;
import com.torrovex.launcher.LauncherApplication;

@Keep
public class DigitalClockWidget implements CustomAppWidget {
    public int getSpanX() {
        return 4;
    }

    public int getSpanY() {
        return 1;
    }

    public int getMinSpanX() {
        return 1;
    }

    public int getMinSpanY() {
        return 1;
    }

    public int getResizeMode() {
        return 3;
    }

    public int getWidgetLayout() {
        return R.layout.app_custom_digital_widget;
    }

    public int getIcon() {
        return R.drawable.weather_update_image;
    }

    public int getPreviewImage() {
        return R.drawable.digital_clock_preview_icon;
    }

    public String getLabel() {
        // The label is resolved from the application context on each call, so it follows the
        // current locale.
        return LauncherApplication.getContext().getResources().getString(R.string.digital_clock);
    }

    public LauncherAppWidgetInfo getInfo() {
        // Supplies no LauncherAppWidgetInfo, unlike FlipWidget, which builds one per size.
        return null;
    }
}
