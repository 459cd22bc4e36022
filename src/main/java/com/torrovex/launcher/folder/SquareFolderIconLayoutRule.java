/*
 * Lays out a folder icon's preview as a square grid of app icons, with the grid size chosen from a
 * launcher preference. init must run first: it stores the preview space and icon size, derives the
 * baseline scale, and sets the item cap and scale pair. getItemsToDisplay trims the folder's
 * reading-order items to that cap, and computePreviewItemDrawingParams maps each index to a grid
 * cell, offset and scale.
 */
package com.torrovex.launcher.folder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.welrovan.oreo.R;
import com.torrovex.launcher.folder.FolderIcon.PreviewItemDrawingParams;
import com.torrovex.launcher.folder.FolderIcon.PreviewLayoutRule;
import com.torrovex.launcher.setting.LauncherPrefs;

import java.util.ArrayList;
import java.util.List;

public final class SquareFolderIconLayoutRule implements PreviewLayoutRule {

    /**
     * Static, so the cap set by the latest init applies to every instance; it is 4 until init
     * picks another.
     */
    static int MAX_NUM_ITEMS_IN_PREVIEW = 4;

    float MIN_SCALE = 0.36f;
    float MAX_SCALE = 0.40f;

    private float mAvailableSpace;

    private float mIconSize;
    private float mBaselineIconScale;
    private final float[] mTmpPoint = new float[2];

    public SquareFolderIconLayoutRule() { }

    @Override
    public void init(int availableSpace, int iconSize, boolean rtl, Context context) {
        mAvailableSpace = availableSpace;
        mIconSize = iconSize;

        // Turns a scale of the preview space into a scale of the icon: a 100 px space and a 50 px
        // icon give 2.
        mBaselineIconScale = availableSpace / (1f * iconSize);

        // If the preference matches none of the five grid strings below, the cap and scales keep
        // their earlier values.
        String layout = LauncherPrefs.getString(context, R.string.grid_2x2, "ui_folder_preview_grid_layout");

        // Only 91% of the space is split among columns; cells start 4% in, leaving a margin on
        // each side.
        float iconWidth = mAvailableSpace * 0.9100f;
        if (TextUtils.equals(layout, context.getResources().getString(R.string.grid_2x2))) {

            MAX_NUM_ITEMS_IN_PREVIEW = 4;

            // The scale is of the preview space; for a 100 px space: 91 / 2 / 100 - 0.01 = 0.445,
            // which the ratio above turns into 0.89 of a 50 px icon.
            MIN_SCALE = (iconWidth / 2 / mAvailableSpace) - 0.01f;
            MAX_SCALE = MIN_SCALE;

        } else if (TextUtils.equals(layout, context.getResources().getString(R.string.grid_3x3))) {

            MAX_NUM_ITEMS_IN_PREVIEW = 9;

            MIN_SCALE = (iconWidth / 3 / mAvailableSpace) - 0.01f;
            MAX_SCALE = MIN_SCALE;

        } else if (TextUtils.equals(layout, context.getResources().getString(R.string.grid_4x4))) {

            MAX_NUM_ITEMS_IN_PREVIEW = 16;

            // Unlike the other grids, 4x4 uses a fixed pair, so item counts up to two are drawn
            // larger.
            MIN_SCALE = 0.26f;
            MAX_SCALE = 0.30f;

        } else if (TextUtils.equals(layout, context.getResources().getString(R.string.grid_5x5))) {

            MAX_NUM_ITEMS_IN_PREVIEW = 25;

            MIN_SCALE = (iconWidth / 5 / mAvailableSpace) - 0.01f;
            MAX_SCALE = MIN_SCALE;

        } else if (TextUtils.equals(layout, context.getResources().getString(R.string.grid_6x6))) {

            MAX_NUM_ITEMS_IN_PREVIEW = 36;

            MIN_SCALE = (iconWidth / 6 / mAvailableSpace) - 0.01f;
            MAX_SCALE = MIN_SCALE;
        }
    }

    @Override
    public List<View> getItemsToDisplay(Folder folder) {
        ArrayList<View> items = new ArrayList<>(folder.getItemsInReadingOrder());
        // With fewer items than the cap, all of them are returned.
        return items.subList(0, Math.min(items.size(), MAX_NUM_ITEMS_IN_PREVIEW));
    }

    @Override
    public PreviewItemDrawingParams computePreviewItemDrawingParams(int index, int curNumItems, PreviewItemDrawingParams params) {
        float overlayAlpha = 0;

        int cur;
        float transX, transY;
        float totalScale;

        // Two or fewer items get MAX_SCALE, three get the midpoint and more get MIN_SCALE; the
        // derived grids set both equal.
        totalScale = curNumItems <= 2 ? MAX_SCALE : (curNumItems == 3 ? ((MIN_SCALE + MAX_SCALE) / 2) : MIN_SCALE);
        totalScale *= mBaselineIconScale;

        if (index >= MAX_NUM_ITEMS_IN_PREVIEW) {

            // Centers the icon: with a 100 px space and a 50 px icon at 0.89, 50 - 22.25 = 27.75.
            transX = mAvailableSpace / 2 - (mIconSize * totalScale)/2;
            transY = transX;
        } else {
            int row, col;

            // The preview is a square grid, so its side is the root of the item count.
            int curNumRows = (int) Math.sqrt(MAX_NUM_ITEMS_IN_PREVIEW);

            cur = index;

            // Cell pitch, truncated: a 100 px space in a 2x2 grid gives 45 px.
            int availSpace = (int) (mAvailableSpace * 0.9100f / curNumRows);

            float iconSize = availSpace;

            // Centers the scaled icon in its cell; 44.5 / 2 - 45 / 2 (integer) = 0.25, so index 3
            // lands at 45 - 0.25 + 4 = 48.75.
            float offset = (mIconSize * totalScale)/2 - availSpace/2;

            int countX = curNumRows;

            col = cur % countX;
            row = cur / countX;

            transX = col * iconSize - offset + (mAvailableSpace * 0.04f);

            mTmpPoint[0] = transX;

            transY = mTmpPoint[1] = row * iconSize - offset + (mAvailableSpace * 0.04f);
        }

        // A passed params object is updated in place and returned; overlay alpha is always 0.
        if (params == null) {
            params = new PreviewItemDrawingParams(transX, transY, totalScale, overlayAlpha);
        } else {
            params.update(transX, transY, totalScale);
            params.overlayAlpha = overlayAlpha;
        }
        return params;
    }

    @Override
    public int maxNumItems() {
        return MAX_NUM_ITEMS_IN_PREVIEW;
    }

    @Override
    public boolean clipToBackground() {
        return false;
    }
}
