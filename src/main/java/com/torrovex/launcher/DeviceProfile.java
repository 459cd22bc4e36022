/*
 * Turns the invariant profile's dp and sp sizes into pixels for the display it is built on, and
 * reads the dock height, workspace padding and icon padding from dimension resources. Every size
 * is fixed at construction from the display metrics. A profile therefore describes one orientation
 * and one display size, and is not updated afterwards.
 */
package com.torrovex.launcher;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.welrovan.oreo.R;

/** Sizes in px of the home screen for the current window, worked out from the invariant profile. */
public class DeviceProfile {

    public final InvariantDeviceProfile inv;
    public final boolean isLandscape;
    public final int availableWidthPx;
    public final int availableHeightPx;
    public int iconSizePx;
    public int iconTextSizePx;
    public int allAppsIconTextSizePx;
    public float iconTextSizeScale = 1.0f;
    public int iconDrawablePaddingPx;
    public final int hotseatBarHeightPx;
    public final int workspacePaddingPx;

    public DeviceProfile(Context context, InvariantDeviceProfile inv) {
        this.inv = inv;
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        // Read once here, so a rotation after construction leaves isLandscape as it was.
        isLandscape = res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        availableWidthPx = dm.widthPixels;
        availableHeightPx = dm.heightPixels;
        iconSizePx = Utilities.pxFromDp(inv.iconSize, dm);
        // The label size goes through the sp unit, so the user's font scale counts: 12sp at a
        // scaled density of 3 rounds to 36px.
        iconTextSizePx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, inv.iconTextSize, dm));
        allAppsIconTextSizePx = iconTextSizePx;
        iconDrawablePaddingPx = res.getDimensionPixelSize(R.dimen.app_icon_drawable_padding_start);
        hotseatBarHeightPx = res.getDimensionPixelSize(R.dimen.hotseat_height_start);
        workspacePaddingPx = res.getDimensionPixelSize(R.dimen.workspace_padding_start);
    }

    /** The dock stands at the side only on a landscape phone; this launcher keeps it at the bottom. */
    public boolean isVerticalBarLayout() {
        return false;
    }

    /** Horizontal and vertical padding around the workspace grid, the dock's height included. */
    public Point getTotalWorkspacePadding() {
        // Both sides of each axis get the padding, and the dock's height adds to the vertical
        // total only: padding 16 and a 96px dock give (32, 128).
        return new Point(2 * workspacePaddingPx, 2 * workspacePaddingPx + hotseatBarHeightPx);
    }
}
