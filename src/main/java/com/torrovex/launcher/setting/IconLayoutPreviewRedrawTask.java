/*
 * Rebuilds every icon preview. After clearing the shape caches, it walks getIconInfos in order
 * and, for each index, picks the app's own bitmap from originBitmap if it is loaded, or else the
 * entry in sourceBitmap. When shapes are enabled it shapes that bitmap with the current background
 * color, a blur filter and the stroke color. Each result goes to the UI thread through
 * IconLayoutPreviewIconSetter.
 */
package com.torrovex.launcher.setting;

import android.graphics.Bitmap;

import com.torrovex.launcher.AppInfo;

import java.util.ArrayList;

import unnamed.BlurFilter;
import unnamed.Checks;
import unnamed.IconCache;
import unnamed.IconShapeHelper;

/**
 * Redraws every bound preview on the background thread and posts each result to the UI thread.
 * Shape caches are cleared first so a new shape or stroke is not served from an old entry.
 */
final class IconLayoutPreviewRedrawTask implements Runnable {
    final IconLayoutActivity activity;

    public IconLayoutPreviewRedrawTask(IconLayoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        com.torrovex.launcher.setting.IconLayoutActivity iconActivity = this.activity;
        ArrayList sourceBitmap = iconActivity.sourceBitmap;
        ArrayList originBitmap = iconActivity.originBitmap;
        IconShapeHelper.cache.clear();
        IconCache.reset(iconActivity);
        // With no infos nothing is posted, and the previews keep their current icons.
        if (com.torrovex.launcher.setting.IconLayoutActivity.getIconInfos(iconActivity).size() > 0) {
            int i = 0;
            // The size is read again on each pass, so the loop follows the list as it is at that
            // moment.
            while (i < com.torrovex.launcher.setting.IconLayoutActivity.getIconInfos(iconActivity).size()) {
                Bitmap originIcon;
                AppInfo info = com.torrovex.launcher.setting.IconLayoutActivity.getIconInfos(iconActivity).get(i);
                // Uses originBitmap when it has an entry for this index, else falls back to
                // sourceBitmap; sourceBitmap must hold one bitmap per iconInfos entry.
                if (originBitmap.size() > i) {
                    // With two loaded origin bitmaps and three infos, indexes 0 and 1 use
                    // originBitmap and index 2 uses sourceBitmap.
                    originIcon = (Bitmap) originBitmap.get(i);
                } else {
                    originIcon = (Bitmap) sourceBitmap.get(i);
                }
                Checks.getIconShape(iconActivity);
                // With shapes disabled the unshaped source bitmap is shown unchanged.
                Bitmap bitmap = Checks.isIconShapeEnabled(iconActivity.getApplicationContext()) ? com.torrovex.launcher.setting.IconLayoutActivity.getIconShapeHelper(iconActivity)
                                .drawIcon(originIcon, Checks.getIconBackgroundColor(iconActivity.getApplicationContext()), new BlurFilter(25), com.torrovex.launcher.setting.IconLayoutActivity.getStrokeColor(iconActivity))
                                : (Bitmap) sourceBitmap.get(i);
                // Each preview gets its own post carrying its index, so icons appear one by one as
                // they are drawn.
                iconActivity.runOnUiThread(new IconLayoutPreviewIconSetter(this, bitmap, i));
                i++;
            }
        }
    }
}
