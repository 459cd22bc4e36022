/*
 * Computes a widget's size in dp from the device profile's usable area and grid. It returns that
 * size in an options bundle with the minimum and maximum both set to it.
 */
package com.torrovex.launcher.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;

import com.torrovex.launcher.DeviceProfile;
import com.torrovex.launcher.InvariantDeviceProfile;
import com.torrovex.launcher.LauncherAppState;

/** Sizes a widget is told about before it is bound. */
public class WidgetHostViewLoader {

    /** The widget's size in dp on the workspace grid, from its span and the grid's cell size. */
    public static Bundle getDefaultOptionsForWidget(Context context, PendingAddWidgetInfo info) {
        InvariantDeviceProfile idp = LauncherAppState.getIDP(context);
        DeviceProfile dp = idp.getDeviceProfile(context);
        Point padding = dp.getTotalWorkspacePadding();
        float density = context.getResources().getDisplayMetrics().density;
        // One cell is (available width minus workspace padding) / columns, which is multiplied by
        // the span and then divided by density to get dp. For example, 1080 px wide with 80 px
        // padding, 5 columns, span 2 and density 2.5 gives (1000 / 5) * 2 / 2.5 = 160 dp. The int
        // cast truncates.
        int widthDp = (int) ((dp.availableWidthPx - padding.x) / (float) idp.numColumns * info.spanX / density);
        int heightDp = (int) ((dp.availableHeightPx - padding.y) / (float) idp.numRows * info.spanY / density);
        Bundle options = new Bundle();
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, widthDp);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, heightDp);
        // Min and max are equal, so the widget is given one exact size rather than a range.
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, widthDp);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, heightDp);
        return options;
    }
}
