/*
 * Describes the Compose widget to the launcher's widget list: a fixed English label, one drawable
 * used as both preview and icon, the layout to inflate, and its cell sizes. Every getter returns a
 * constant.
 */
package com.torrovex.launcher.widget.custom;

import androidx.annotation.Keep;

import com.welrovan.oreo.R;
import com.torrovex.launcher.CustomAppWidget;

/**
 * The widget drawn from a layer_cfg.json folder (ComposeWidgetWrapView); theme packs place theirs
 * with it. Resizable in both directions from one cell.
 */
@Keep
public class ComposeWidget implements CustomAppWidget {
    @Override
    public String getLabel() {
        return "Compose";
    }

    @Override
    public int getPreviewImage() {
        return R.drawable.compose_widget_preview;
    }

    @Override
    public int getIcon() {
        return R.drawable.compose_widget_preview;
    }

    @Override
    public int getWidgetLayout() {
        return R.layout.compose_widget_view;
    }

    @Override
    public int getSpanX() {
        // Placed at 2 x 2 cells. The minimums below let it shrink to 1 x 1.
        return 2;
    }

    @Override
    public int getSpanY() {
        return 2;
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
        return 3;
    }
}
