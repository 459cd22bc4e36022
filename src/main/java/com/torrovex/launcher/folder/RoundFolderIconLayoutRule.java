/*
 * Places the items of a folder preview on a square grid inside the folder icon. init reads the
 * grid choice from LauncherPrefs, sets the static item limits and derives a single icon scale.
 * computePreviewItemDrawingParams then turns an item index into an offset and scale, and
 * getItemsToDisplay supplies at most maxNumItems views in reading order.
 */
package com.torrovex.launcher.folder;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import com.welrovan.oreo.R;
import com.torrovex.launcher.setting.LauncherPrefs;

import java.util.ArrayList;
import java.util.List;

public final class RoundFolderIconLayoutRule implements FolderIcon.PreviewLayoutRule {

    /**
     * Static, so init on any instance changes the limit that every instance reports.
     */
    static int MAX_NUM_ITEMS_IN_PREVIEW = 4;
    private static int MIN_NUM_ITEMS_IN_PREVIEW = 2;
    float MIN_SCALE = 0.36f;
    float MAX_SCALE = 0.4f;
    private float mBaselineIconScale;
    private float mAvailableSpace;
    private float mIconSize;
    private final float[] mTmpPoint = new float[2];

    @Override
    public final boolean clipToBackground() {
        return false;
    }

    @Override
    public final FolderIcon.PreviewItemDrawingParams computePreviewItemDrawingParams(int index, int curNumItems, FolderIcon.PreviewItemDrawingParams params) {
        // After init both scale fields hold the same value, so the item count does not change the
        // result.
        float scale = mBaselineIconScale * (curNumItems <= 2 ? MAX_SCALE : curNumItems == 3 ? (MAX_SCALE + MIN_SCALE) / 2 : MIN_SCALE);

        float overlayAlpha = 0;
        float translateX, translateY;

        // Indices beyond the grid are centred in the available space.
        if (index >= MAX_NUM_ITEMS_IN_PREVIEW) {
            translateX = mAvailableSpace / 2 - mIconSize * scale / 2;
            translateY = translateX;
        } else {
            int row, col;
            // For 9 items countX is 3. With availableSpace 120 and icon size 120, itemWidth is 30,
            // the scaled icon 28.8 and offset -0.6, so index 4 (row 1, col 1) lands at 30 + 0.6 +
            // 14.4 = 45 on both axes, which puts the icon's centre near the middle.
            int countX = (int) Math.sqrt(MAX_NUM_ITEMS_IN_PREVIEW);
            float availableSpace = mAvailableSpace;
            float spacing = availableSpace * 0.75f;
            int itemWidth = (int) (spacing / countX);
            float f = (curNumItems <= 2 ? MAX_SCALE : curNumItems == 3 ? (MAX_SCALE + MIN_SCALE) / 2 : MIN_SCALE) * mBaselineIconScale * mIconSize;
            float offset = f / 2 - itemWidth / 2;

            row = index / countX;
            col = index % countX;

            translateX = col * itemWidth - offset + availableSpace * 0.12f;
            float[] pos = mTmpPoint;
            pos[0] = translateX;
            pos[1] = row * itemWidth - offset + availableSpace * 0.12f;

            translateY = pos[1];
        }

        // Reuses the caller's params object when one is passed; overlay alpha is always 0.
        if (params == null) {
            params = new FolderIcon.PreviewItemDrawingParams(translateX, translateY, scale, overlayAlpha);
        } else {
            params.update(translateX, translateY, scale);
            params.overlayAlpha = overlayAlpha;
        }
        return params;
    }

    @Override
    public final List<View> getItemsToDisplay(Folder folder) {
        // Copies the reading order and returns a view of the first maxNumItems entries of that
        // copy.
        ArrayList<View> result = new ArrayList<View>(folder.getItemsInReadingOrder());
        List<View> views = result.subList(0, Math.min(result.size(), MAX_NUM_ITEMS_IN_PREVIEW));
        return views;
    }

    /**
     * @param availableSpace       The size of the area reserved for the preview.
     * @param intrinsicIconSize    For design simplicity, all items are rendered as squares with this
     *                          side length and then scaled down as needed.
     */
    @Override
    public final void init(int availableSpace, int intrinsicIconSize, boolean rtl, Context context) {

        mAvailableSpace = availableSpace;
        mIconSize = intrinsicIconSize;
        // Ratio that scales an intrinsic icon to fill the whole preview area.
        mBaselineIconScale = mAvailableSpace / (1f * mIconSize);


        // A value matching none of the grids below leaves the previous limits and scales in place.
        String mLauncherGrid = LauncherPrefs.getString(context, R.string.grid_2x2, "ui_folder_preview_grid_layout");

        Resources resources = context.getResources();
        float spacing = mAvailableSpace * 0.75f;
        if (TextUtils.equals(mLauncherGrid, resources.getString(R.string.grid_2x2))) {
            MAX_NUM_ITEMS_IN_PREVIEW = 4;
            MIN_NUM_ITEMS_IN_PREVIEW = 2;
            MIN_SCALE = 0.3f;
            MAX_SCALE = 0.35f;
        } else if (TextUtils.equals(mLauncherGrid, resources.getString(R.string.grid_3x3))) {
            MAX_NUM_ITEMS_IN_PREVIEW = 9;
            MIN_NUM_ITEMS_IN_PREVIEW = 3;
            MIN_SCALE = 0.36f;
            MAX_SCALE = 0.4f;
        } else if (TextUtils.equals(mLauncherGrid, resources.getString(R.string.grid_4x4))) {
            MAX_NUM_ITEMS_IN_PREVIEW = 16;
            MIN_NUM_ITEMS_IN_PREVIEW = 4;
            MIN_SCALE = 0.26f;
            MAX_SCALE = 0.3f;
        } else if (TextUtils.equals(mLauncherGrid, resources.getString(R.string.grid_5x5))) {
            MAX_NUM_ITEMS_IN_PREVIEW = 25;
            MIN_NUM_ITEMS_IN_PREVIEW = 5;
            MIN_SCALE = 0.15f;
            MAX_SCALE = 0.17f;
        } else if (TextUtils.equals(mLauncherGrid, resources.getString(R.string.grid_6x6))) {
            MAX_NUM_ITEMS_IN_PREVIEW = 36;
            MIN_NUM_ITEMS_IN_PREVIEW = 6;
            MIN_SCALE = 0.14f;
            MAX_SCALE = 0.18f;
        }
        //通过这个大小，和grid来决定icon的大小
        float base = (spacing / MIN_NUM_ITEMS_IN_PREVIEW / mAvailableSpace) - 0.01f;
        MAX_SCALE = base;
        MIN_SCALE = base;

    }

    @Override
    public final int maxNumItems() {
        return MAX_NUM_ITEMS_IN_PREVIEW;
    }
}
