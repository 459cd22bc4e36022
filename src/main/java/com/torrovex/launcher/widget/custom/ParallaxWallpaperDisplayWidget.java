/*
 * Describes the parallax wallpaper widget to the launcher's widget list. Unlike ComposeWidget's,
 * the label comes from a string resource. The minimum spans equal the default spans, so the widget
 * always takes 4 x 3 cells.
 */
package com.torrovex.launcher.widget.custom;

import androidx.annotation.Keep;

import com.torrovex.launcher.CustomAppWidget;
import com.torrovex.launcher.LauncherApplication;
import com.welrovan.oreo.R;

/** The widget that shows a row of parallax wallpapers to flip through (ParallaxWallpaperDisplayWidgetView); 4 x 3, fixed. */
@Keep
public final class ParallaxWallpaperDisplayWidget implements CustomAppWidget {
    @Override
    public String getLabel() {
        // Read through the application context on every call, so the label follows the current
        // locale instead of one fixed at load.
        return LauncherApplication.getContext().getResources().getString(R.string.parallax_wallpaper_display_widget);
    }

    @Override
    public int getPreviewImage() {
        return R.drawable.parallax_wallpaper_display_preview;
    }

    @Override
    public int getIcon() {
        return R.drawable.parallax_wallpaper_display_preview;
    }

    @Override
    public int getWidgetLayout() {
        return R.layout.parallax_wallpaper_display_widget;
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
    public int getMinSpanX() {
        return 4;
    }

    @Override
    public int getMinSpanY() {
        return 3;
    }

    @Override
    public int getResizeMode() {
        return 0;
    }
}
