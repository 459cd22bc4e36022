/*
 * Describes the built-in Weather & Time widget to the launcher: it defaults to 4 by 1 cells, can
 * shrink to 1 by 1, and supplies its layout, icon and preview resources; getInfo returns null.
 */
package com.torrovex.launcher.widget.custom;

import androidx.annotation.Keep;

import com.welrovan.oreo.R;
import com.torrovex.launcher.CustomAppWidget;
import com.torrovex.launcher.LauncherAppWidgetInfo;

@Keep
public class WeatherWidget implements CustomAppWidget {

    @Override
    public int getSpanX() {
        return 4;
    }

    @Override
    public int getSpanY() {
        return 1;
    }

    @Override
    public int getMinSpanX() {
        return 1;
    }

    @Override
    public int getMinSpanY() {
        return 1;
    }

    @Override
    public int getResizeMode() {
        // 3 combines horizontal (1) and vertical (2) resizing, matching
        // AppWidgetProviderInfo.RESIZE_BOTH.
        return 3;
    }

    @Override
    public int getWidgetLayout() {
        return R.layout.app_custom_weather_widget;
    }

    @Override
    public int getIcon() {
        return R.drawable.weather_update_image;
    }

    @Override
    public int getPreviewImage() {
        return R.drawable.weather_preview_icon;
    }

    @Override
    public String getLabel() {
        return "Weather & Time";
    }

    public LauncherAppWidgetInfo getInfo() {
        return null;
    }
}
