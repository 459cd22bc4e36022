/*
 * Describes a widget to the launcher by adding cell spans to the platform's provider info. For the
 * launcher's own widgets, every field is filled from the widget object. Other apps' infos are
 * cloned through a Parcel, and their spans are derived from their pixel sizes.
 */
package com.torrovex.launcher;

import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.os.Parcel;

/** Provider info of a widget as the launcher places it; for its own widgets, made from the widget. */
public class LauncherAppWidgetProviderInfo extends AppWidgetProviderInfo {
    /**
     * True only through the widget constructor; the Parcel path leaves it false.
     */
    public boolean isCustomWidget;
    public int spanX;
    public int spanY;
    public int minSpanX;
    public int minSpanY;

    public LauncherAppWidgetProviderInfo(Context context, CustomAppWidget widget) {
        isCustomWidget = true;
        provider = new ComponentName(context, widget.getClass().getName());
        icon = widget.getIcon();
        label = widget.getLabel();
        previewImage = widget.getPreviewImage();
        initialLayout = widget.getWidgetLayout();
        resizeMode = widget.getResizeMode();
        spanX = widget.getSpanX();
        spanY = widget.getSpanY();
        minSpanX = widget.getMinSpanX();
        minSpanY = widget.getMinSpanY();
    }

    private LauncherAppWidgetProviderInfo(Parcel in) {
        super(in);
    }

    /**
     * Another app's widget as the launcher places it: its cells from its minimum size, one cell
     * for every 70 dp less the 30 dp margin (the platform's sizing rule).
     */
    public static LauncherAppWidgetProviderInfo fromProviderInfo(Context context, AppWidgetProviderInfo info) {
        // An info that is already converted is returned as it is, without cloning or recomputing
        // its spans.
        if (info instanceof LauncherAppWidgetProviderInfo) {
            return (LauncherAppWidgetProviderInfo) info;
        }
        // The Parcel round trip copies every platform field into the subclass. The read position
        // must be reset to 0 before reading, and the parcel is recycled once read.
        Parcel p = Parcel.obtain();
        info.writeToParcel(p, 0);
        p.setDataPosition(0);
        LauncherAppWidgetProviderInfo launcherInfo = new LauncherAppWidgetProviderInfo(p);
        p.recycle();
        float density = context.getResources().getDisplayMetrics().density;
        launcherInfo.spanX = cells(info.minWidth, density);
        launcherInfo.spanY = cells(info.minHeight, density);
        // A minimum resize size of 0 means none was given, so the minimum span falls back to the
        // normal size.
        launcherInfo.minSpanX = cells(info.minResizeWidth > 0 ? info.minResizeWidth : info.minWidth, density);
        launcherInfo.minSpanY = cells(info.minResizeHeight > 0 ? info.minResizeHeight : info.minHeight, density);
        return launcherInfo;
    }

    private static int cells(int px, float density) {
        // For example, 250 px at density 2.5 is 100 dp, and (100 + 30) / 70 is about 1.86, which
        // rounds up to 2 cells. A size of 0 gives 30 / 70, which rounds up to 1, and max keeps
        // every span at least 1.
        return Math.max(1, (int) Math.ceil((px / density + 30) / 70));
    }
}
