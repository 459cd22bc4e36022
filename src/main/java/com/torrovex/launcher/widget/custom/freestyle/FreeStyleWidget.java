/*
 * Describes the 4-by-3 free-style widget with the same constant getters as the 4x1 class. It
 * differs in layout, icon, preview drawable and vertical span, and shares the same label string.
 */
package com.torrovex.launcher.widget.custom.freestyle;

import android.content.Context;

import androidx.annotation.Keep;

import com.welrovan.oreo.R;
import com.torrovex.launcher.CustomAppWidget;
import com.torrovex.launcher.LauncherAppWidgetInfo;

@Keep
public class FreeStyleWidget implements CustomAppWidget {

    Context mContext;
    public FreeStyleWidget(Context context) {
        mContext = context;
    }

    public LauncherAppWidgetInfo getInfo() {
        return null;
    }

    @Override
    public int getWidgetLayout() {
        return R.layout.free_style_wrap_widget;
    }

    @Override
    public int getIcon() {
        // The list icon here differs from the preview image below, while the 4x1 variant uses one
        // drawable for both.
        return R.drawable.weather_update_image;
    }

    @Override
    public String getLabel() {
        return mContext.getResources().getString(R.string.free_style_widget);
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
        return 3;
    }

    @Override
    public int getPreviewImage() {
        return R.drawable.freestyle_shape_q_1;
    }
}
