/*
 * Describes a launcher-provided custom widget. It gives label, icon, preview and layout resources,
 * a default span of 4 by 1 cells, a minimum of 1 by 1, and resizing in both directions. @Keep
 * retains the class through code shrinking, and getInfo returns null.
 */
package com.torrovex.launcher.widget.custom;

import android.appwidget.AppWidgetProviderInfo;

import androidx.annotation.Keep;

import com.welrovan.oreo.R;
import com.torrovex.launcher.CustomAppWidget;
import com.torrovex.launcher.LauncherAppWidgetInfo;

@Keep
public class ParallaxWeatherWidget implements CustomAppWidget {
    @Override
    public int getIcon() {
        return R.drawable.weather_update_image;
    }

    @Override
    public String getLabel() {
        return "Walking weather";
    }

    @Override
    public int getMinSpanX() {
        return 1;
    }

    @Override
    public int getMinSpanY() {
        return 1;
    }

    public LauncherAppWidgetInfo getInfo() {
        return null;
    }

    @Override
    public int getPreviewImage() {
        return R.drawable.parallax_beach_weather_preview;
    }

    @Override
    public int getResizeMode() {
        // The two flags are ORed, so the widget can be resized both horizontally and vertically.
        return AppWidgetProviderInfo.RESIZE_HORIZONTAL | AppWidgetProviderInfo.RESIZE_VERTICAL;
    }

    @Override
    public int getSpanX() {
        return 4;
    }

    @Override
    public int getSpanY() {
        return 1;
    }

    @Override
    public int getWidgetLayout() {
        return R.layout.app_custom_walking_weather_widget;
    }

}
