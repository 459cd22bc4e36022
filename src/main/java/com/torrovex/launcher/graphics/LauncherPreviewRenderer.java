/*
 * Builds an offscreen view tree of the home screen from a BgDataModel. Each workspace item becomes
 * a BubbleTextView placed by absolute margins in one FrameLayout: desktop items on the first
 * screen go by grid cell, and dock items go left to right along the bottom strip. The
 * DeviceProfile built in the constructor supplies the sizes, and the wallpaper colours pick the
 * text colour. The finished tree is measured and laid out so it can be drawn without being
 * attached to a window.
 */
package com.torrovex.launcher.graphics;

import android.app.WallpaperColors;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.torrovex.launcher.AppInfo;
import com.torrovex.launcher.BubbleTextView;
import com.torrovex.launcher.DeviceProfile;
import com.torrovex.launcher.IconCache;
import com.torrovex.launcher.InvariantDeviceProfile;
import com.torrovex.launcher.ItemInfo;
import com.torrovex.launcher.ShortcutInfo;
import com.torrovex.launcher.model.BgDataModel;

import java.util.HashMap;

/**
 * Draws the home screen as the launcher would show it for a grid: the first page's items in
 * their cells and the dock's items in a row at the bottom, each as the launcher's icon view.
 */
public class LauncherPreviewRenderer {

    /** The context the preview's views are made in; destroyed with the preview. */
    public static class PreviewContext extends ContextWrapper {
        /**
         * Set only by onDestroy; isDestroyed lets code holding this context tell that the preview
         * is gone.
         */
        private boolean mDestroyed;

        public PreviewContext(Context base) {
            super(base);
        }

        public void onDestroy() {
            mDestroyed = true;
        }

        public boolean isDestroyed() {
            return mDestroyed;
        }
    }

    private final Context mContext;
    private final InvariantDeviceProfile mIdp;
    private final WallpaperColors mWallpaperColors;
    private final DeviceProfile mDp;

    public LauncherPreviewRenderer(Context context, InvariantDeviceProfile idp, WallpaperColors wallpaperColors) {
        mContext = context;
        mIdp = idp;
        mWallpaperColors = wallpaperColors;
        // Built once from the given grid, and every size in getRenderedView comes from it.
        mDp = new DeviceProfile(context, idp);
    }

    /** The preview, measured and laid out at the display's size. */
    public View getRenderedView(BgDataModel dataModel, HashMap<String, IconCache.CacheEntry> cacheEntries) {
        int width = mDp.availableWidthPx;
        int height = mDp.availableHeightPx;
        FrameLayout root = new FrameLayout(mContext);
        // Text stays readable on a dark wallpaper unless the wallpaper says it is light.
        boolean darkText = mWallpaperColors != null
                && (mWallpaperColors.getColorHints() & WallpaperColors.HINT_SUPPORTS_DARK_TEXT) != 0;

        // Integer division drops the remainder: a 1080-pixel-wide area with 20 padding and 5
        // columns gives cells of (1080 - 40) / 5 = 208 pixels.
        int cellWidth = (width - 2 * mDp.workspacePaddingPx) / mIdp.numColumns;
        // The dock strip and the padding at top and bottom come off before the rows are divided:
        // 1920 - 200 - 40 = 1680, so 5 rows get 336 each.
        int workspaceHeight = height - mDp.hotseatBarHeightPx - 2 * mDp.workspacePaddingPx;
        int cellHeight = workspaceHeight / mIdp.numRows;
        // Counted in a first pass so the dock cell width is known before any icon is placed.
        int hotseatCount = 0;
        for (ItemInfo item : dataModel.workspaceItems) {
            if (item.container == ItemInfo.CONTAINER_HOTSEAT) {
                hotseatCount++;
            }
        }
        // Dividing by the larger of the item count and the grid's dock size keeps a sparse dock at
        // its normal spacing. Three items with 5 dock icons get 1080 / 5 = 216 each, placed from
        // the left edge at 0, 216 and 432.
        int hotseatCellWidth = hotseatCount == 0 ? cellWidth : width / Math.max(hotseatCount, mIdp.numHotseatIcons);
        int hotseatIndex = 0;
        for (ItemInfo item : dataModel.workspaceItems) {
            BubbleTextView icon = new BubbleTextView(mContext);
            icon.setGravity(Gravity.CENTER_HORIZONTAL);
            icon.setSingleLine(true);
            icon.setTextColor(darkText ? Color.BLACK : Color.WHITE);
            if (item instanceof ShortcutInfo) {
                icon.applyFromShortcutInfo((ShortcutInfo) item, false);
            } else if (item instanceof AppInfo) {
                icon.applyFromApplicationInfo((AppInfo) item);
            } else {
                // Items that are neither shortcuts nor apps get no view. A skipped dock item was
                // still counted above, but it does not advance hotseatIndex, so the remaining
                // icons close up.
                continue;
            }
            FrameLayout.LayoutParams lp;
            if (item.container == ItemInfo.CONTAINER_HOTSEAT) {
                // The dock shows icons only, side by side in the order they came.
                icon.setTextVisibility(false);
                lp = new FrameLayout.LayoutParams(hotseatCellWidth, mDp.hotseatBarHeightPx);
                lp.leftMargin = hotseatIndex++ * hotseatCellWidth;
                lp.topMargin = height - mDp.hotseatBarHeightPx;
            } else if (item.container == ItemInfo.CONTAINER_DESKTOP && item.screenId == 0
                    && item.cellX >= 0 && item.cellX < mIdp.numColumns && item.cellY >= 0 && item.cellY < mIdp.numRows) {
                lp = new FrameLayout.LayoutParams(cellWidth * item.spanX, cellHeight * item.spanY);
                lp.leftMargin = mDp.workspacePaddingPx + item.cellX * cellWidth;
                lp.topMargin = mDp.workspacePaddingPx + item.cellY * cellHeight;
            } else {
                continue;
            }
            root.addView(icon, lp);
        }
        // EXACTLY specs pin the root to the display size, and the layout call gives every child
        // its final position. A view never attached to a window gets neither pass by itself.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        return root;
    }
}
