/*
 * Describes a search bar widget to the launcher's custom-widget list. By default it spans 4 by 1
 * cells, can shrink to 1 by 1 and is inflated from app_custom_search_widget.
 */
package com.torrovex.launcher.widget.custom;

import androidx.annotation.Keep;

import com.welrovan.oreo.R;
import com.torrovex.launcher.CustomAppWidget;
import com.torrovex.launcher.LauncherAppWidgetInfo;

@Keep
public class SearchWidget implements CustomAppWidget {
    @Override
    public int getIcon() {
        return R.drawable.weather_update_image;
    }

    public LauncherAppWidgetInfo getInfo() {
        return null;
    }

    @Override
    public String getLabel() {
        return "Search";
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
    public int getPreviewImage() {
        return R.drawable.search_preview_icon;
    }

    @Override
    public int getResizeMode() {
        // 3 sets both the horizontal (1) and vertical (2) bits, so the widget resizes in both
        // directions.
        return 3;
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
        return R.layout.app_custom_search_widget;
    }
}
