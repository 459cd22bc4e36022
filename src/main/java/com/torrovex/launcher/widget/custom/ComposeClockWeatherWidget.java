/*
 * Descriptor that the launcher reads to place the compose clock weather widget. It fixes the size
 * at 4 by 3 cells with an equal minimum and returns resize mode 0. It also supplies the clock
 * weather layout and one drawable used for both icon and preview.
 */
package com.torrovex.launcher.widget.custom;

import androidx.annotation.Keep;

import com.welrovan.oreo.R;
import com.torrovex.launcher.CustomAppWidget;
import com.torrovex.launcher.LauncherAppWidgetInfo;
import com.torrovex.launcher.LauncherApplication;

@Keep
public final class ComposeClockWeatherWidget implements CustomAppWidget {
    @Override
    public int getIcon() {
        return R.drawable.compose_clock_weather_widget_preview;
    }

    /**
     * Returns null; no LauncherAppWidgetInfo is built here.
     */
    public LauncherAppWidgetInfo getInfo() {
        return null;
    }

    @Override
    public String getLabel() {
        // The label comes from the application context's resources, not from a passed context.
        return LauncherApplication.getContext().getResources().getString(R.string.digital_clock);
    }

    @Override
    public int getMinSpanX() {
        return 4;
    }

    @Override
    public int getMinSpanY() {
        return 3;
    }

    @Override
    public int getPreviewImage() {
        return R.drawable.compose_clock_weather_widget_preview;
    }

    @Override
    public int getResizeMode() {
        return 0;
    }

    @Override
    public int getSpanX() {
        return 4;
    }

    @Override
    public int getSpanY() {
        return 3;
    }

    @Override
    public int getWidgetLayout() {
        return R.layout.compose_clock_weather_view;
    }
}
