/*
 * A custom flip-clock widget offered in three fixed sizes. The constructor builds a
 * LauncherAppWidgetInfo whose spans match the chosen size, and the span getters, the preview
 * choice and getInfo all read from it. Resizing is disabled, and the label comes from a string
 * resource through the given context.
 */
package com.torrovex.launcher.widget.custom;

import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;

import androidx.annotation.Keep;

import com.welrovan.oreo.R;
import com.torrovex.launcher.CustomAppWidget;
import com.torrovex.launcher.LauncherAppWidgetInfo;

@Keep
public class FlipWidget implements CustomAppWidget {

    /**
     * Size codes for the constructor: small is 2x2, medium is 4x1 and large is 4x2.
     */
    public static final int SIZE_SMALL = 0;
    public static final int SIZE_MEDIUM = 1;
    public static final int SIZE_LARGE = 2;
    Context mContext;
    LauncherAppWidgetInfo mInfo;

    /**
     * size must be one of the three SIZE_ constants. Any other value leaves mInfo null, and then
     * the span getters, getPreviewImage and getInfo's callers would get a NullPointerException or
     * null.
     */
    public FlipWidget(Context context, int size) {
        mContext = context;
        switch (size) {
            case SIZE_SMALL:
                mInfo = new LauncherAppWidgetInfo(
                        5,
                        new ComponentName(context, FlipWidget.class));
                mInfo.spanX = 2;
                mInfo.spanY = 2;
                // Minimum spans equal the default spans, and together with RESIZE_NONE this keeps
                // each size fixed.
                mInfo.minSpanX = 2;
                mInfo.minSpanY = 2;
                break;
            case SIZE_MEDIUM:
                mInfo = new LauncherAppWidgetInfo(
                        5,
                        new ComponentName(context, FlipWidget.class));
                mInfo.spanX = 4;
                mInfo.spanY = 1;
                mInfo.minSpanX = 4;
                mInfo.minSpanY = 1;
                break;
            case SIZE_LARGE:
                mInfo = new LauncherAppWidgetInfo(
                        5,
                        new ComponentName(context, FlipWidget.class));
                mInfo.spanX = 4;
                mInfo.spanY = 2;
                mInfo.minSpanX = 4;
                mInfo.minSpanY = 2;
                break;
        }
    }

    @Override
    public String getLabel() {
        return mContext.getResources().getString(R.string.flip_widget_label);
    }

    @Override
    public int getSpanX() {
        return mInfo.spanX;
    }

    @Override
    public int getSpanY() {
        return mInfo.spanY;
    }

    @Override
    public int getMinSpanX() {
        return mInfo.minSpanX;
    }

    @Override
    public int getMinSpanY() {
        return mInfo.minSpanY;
    }

    @Override
    public int getResizeMode() {
        return AppWidgetProviderInfo.RESIZE_NONE;
    }

    @Override
    public int getWidgetLayout() {
        return R.layout.flip_widget;
    }

    @Override
    public int getIcon() {
        return R.drawable.weather_update_image;
    }

    @Override
    public int getPreviewImage() {
        // The preview is chosen from the spans: 2x2 gives the 2x2 image, 4x1 gives the 4x1 image,
        // and any other pair, such as 4x2 from SIZE_LARGE, gives the 4x2 image.
        return (mInfo.spanX == 2 && mInfo.spanY == 2) ?
                R.drawable.widget_preview_flipwidget_2x2 :
                (mInfo.spanX == 4 && mInfo.spanY == 1) ?
                        R.drawable.widget_preview_flipwidget_4x1 :
                        R.drawable.widget_preview_flipwidget_4x2;
    }

    public LauncherAppWidgetInfo getInfo() {
        // Returns the same mutable instance on every call, so changing its spans also changes what
        // the getters and getPreviewImage report.
        return mInfo;
    }
}
