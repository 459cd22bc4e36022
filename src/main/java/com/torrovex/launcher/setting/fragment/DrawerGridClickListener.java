/*
 * Stores the row and column counts picked in the drawer grid dialog and shows them as the
 * preference summary. It then sizes one grid cell from the device profile and checks whether the
 * icon still fits; if it does not, it stores a smaller icon scale and text size.
 */
package com.torrovex.launcher.setting.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.widget.NumberPicker;

import com.torrovex.launcher.DeviceProfile;
import com.torrovex.launcher.LauncherAppState;
import com.torrovex.launcher.setting.LauncherPrefs;

public final class DrawerGridClickListener implements DialogInterface.OnClickListener {

    public final DrawerPreFragment fragment;
    public final NumberPicker rowPicker;
    public final NumberPicker columnPicker;

    public DrawerGridClickListener (DrawerPreFragment fragment, NumberPicker rowPicker, NumberPicker columnPicker) {
        this.fragment = fragment;
        this.rowPicker = rowPicker;
        this.columnPicker = columnPicker;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int defaultrow = DrawerPreFragment.DEFAULT_MODE;
        int drawer_row = rowPicker.getValue();
        int drawer_column = columnPicker.getValue();
        // Both counts are saved before any sizing, so they are kept even when the fit check below
        // changes nothing.
        LauncherPrefs.putInt(fragment.getContext(),
                rowPicker.getValue(), "pref_drawer_grid_row_size");
        LauncherPrefs.putInt(fragment.getContext(),
                columnPicker.getValue(), "pref_drawer_grid_cloumn_size");
        fragment.pref_drawer_portrait_grid.setSummary(rowPicker.getValue() + " x " + columnPicker.getValue());
        dialog.dismiss();
        Context context = fragment.getContext();
        DeviceProfile deviceProfile = LauncherAppState.getInstance(context).getInvariantDeviceProfile().getDeviceProfile(context);
        Point point = new Point();
        Point padding = deviceProfile.getTotalWorkspacePadding();
        // A zero column count gives zero width; a zero row count keeps the full height.
        int columns = columnPicker.getValue();
        // Integer division, for example width 1080 with padding 80 and 6 columns gives 1000 / 6 =
        // 166 px per cell.
        point.x = columns != 0 ? (deviceProfile.availableWidthPx - padding.x) / columns : columns;
        int rows = rowPicker.getValue();
        int cellHeight = deviceProfile.availableHeightPx - padding.y;
        if (rows != 0) {
            cellHeight /= rows;
        }
        point.y = cellHeight;
        float labelwidth = deviceProfile.iconSizePx;
        // 100 marks "no shrink"; with a 192 px icon, a 166 px wide cell gives a scale of 166 / 192
        // ≈ 0.86.
        float labelScale = 100.0F;
        if (point.x < labelwidth) {
            labelScale = point.x / labelwidth;
        }
        // Only 80% of the cell height may hold the icon, so a 170 px tall cell gives 136 < 192 and
        // the scale becomes min(0.86, 170 / 192 * 0.8 ≈ 0.71).
        if ((point.y * 0.8) < labelwidth) {
            labelScale = Math.min(labelScale, (point.y / labelwidth) * 0.8f);
        }
        // Nothing is written when the icon fits both ways, so any smaller scale stored earlier
        // stays; the same ratio is stored for icon scale and text size.
        if (labelScale < 100.0F) {
            LauncherPrefs.putFloat(fragment.getContext(), "ui_drawer_icon_scale", labelScale);
            LauncherPrefs.putFloat(fragment.getContext(), "ui_drawer_text_size", labelScale);
        }
    }
}
