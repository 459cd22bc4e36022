/*
 * Reads the grid from the settings, over integer resources, and the icon sizes from dimension
 * resources. The icon size is stored in dp and the label size in sp, so DeviceProfile can turn
 * them back into pixels for its display. readGrid can run again later, as Launcher.onResume does
 * before reloading the model. getDeviceProfile builds the DeviceProfile on its first call and
 * returns that same one afterwards.
 */
package com.torrovex.launcher;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

import com.torrovex.launcher.setting.LauncherPrefs;
import com.welrovan.oreo.R;

/** The grid and sizes of the home screen that do not change with the window: rows, columns, dock icons. */
public class InvariantDeviceProfile {

    public int numRows;
    public int numColumns;
    public int numHotseatIcons;
    /** Icon size in dp. */
    public float iconSize;
    /** Label size in sp. */
    public float iconTextSize;
    /** Size in px of the icon bitmaps the model keeps. */
    public int iconBitmapSize;

    /** The wallpaper size the launcher asks for: twice the short side wide (room to scroll with the pages), the long side high. */
    public Point defaultWallpaperSize;

    private DeviceProfile mDeviceProfile;

    public InvariantDeviceProfile(Context context) {
        android.content.res.Resources res = context.getResources();
        readGrid(context);
        numHotseatIcons = res.getInteger(R.integer.hotseat_icons_start);
        DisplayMetrics dm = res.getDisplayMetrics();
        // Dividing by density undoes the resource's conversion to px: 144px at density 3 gives
        // 48dp, which iconBitmapSize turns back into 144px.
        iconSize = res.getDimension(R.dimen.app_icon_size_start) / dm.density;
        // scaledDensity includes the font scale, so the stored sp value converts back to the same
        // pixels in DeviceProfile.
        iconTextSize = res.getDimension(R.dimen.app_icon_text_size_start) / dm.scaledDensity;
        iconBitmapSize = Utilities.pxFromDp(iconSize, dm);
        int smallSide = Math.min(dm.widthPixels, dm.heightPixels);
        int largeSide = Math.max(dm.widthPixels, dm.heightPixels);
        // On a 1080x1920 display the size is 2160 wide and 1920 high; the max keeps the width at
        // least the long side on displays near square.
        defaultWallpaperSize = new Point(Math.max(smallSide * 2, largeSide), largeSide);
    }

    /**
     * Reads the grid of the pages from the desktop settings ("ui_desktop_grid_layout", such as
     * "5x4" for 5 rows of 4 columns), or the default grid.
     */
    public void readGrid(Context context) {
        android.content.res.Resources res = context.getResources();
        // The resource values are set first, so they stand whenever the setting is missing or
        // cannot be parsed.
        numRows = res.getInteger(R.integer.workspace_rows_start);
        numColumns = res.getInteger(R.integer.workspace_columns_start);
        String grid = LauncherPrefs.getStringCustomDefault(context, "ui_desktop_grid_layout", null);
        if (grid != null) {
            // Lowercasing accepts "5X4"; a string that does not split into exactly two parts, such
            // as "5" or "5x4x3", keeps the default grid.
            String[] parts = grid.toLowerCase(java.util.Locale.ROOT).split("x");
            try {
                if (parts.length == 2) {
                    // Rows are assigned before the columns are parsed, so "5xa" ends with 5 rows
                    // and the default columns.
                    numRows = Integer.parseInt(parts[0].trim());
                    numColumns = Integer.parseInt(parts[1].trim());
                }
            } catch (NumberFormatException e) {
                // not a grid: the default stands
            }
        }
    }

    /** The profile of the window the launcher shows in, made once from the display's size. */
    public DeviceProfile getDeviceProfile(Context context) {
        // Built with the first context passed in; later contexts and rotations get the same
        // profile back.
        if (mDeviceProfile == null) {
            mDeviceProfile = new DeviceProfile(context, this);
        }
        return mDeviceProfile;
    }
}
