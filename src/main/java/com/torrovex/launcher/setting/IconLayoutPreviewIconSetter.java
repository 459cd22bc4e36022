/*
 * Sets one preview's icon on the UI thread. The bitmap is wrapped in a drawable, given square
 * bounds of getIconSizePx on each side, and put on the preview at the same index as its entry in
 * getIconInfos. IconLayoutPreviewRedrawTask creates one instance per redrawn icon.
 */
package com.torrovex.launcher.setting;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Runs on the UI thread to swap one preview's icon, bounded to a square of iconSizePx.
 */
final class IconLayoutPreviewIconSetter implements Runnable {
    final IconLayoutPreviewRedrawTask task;
    final Bitmap newBitmap;
    final int index;

    public IconLayoutPreviewIconSetter(IconLayoutPreviewRedrawTask task, Bitmap newBitmap, int index) {
        this.task = task;
        this.newBitmap = newBitmap;
        this.index = index;
    }

    @Override
    public final void run() {
        Drawable d = new BitmapDrawable(this.newBitmap);
        com.torrovex.launcher.setting.IconLayoutActivity iconActivity = this.task.activity;
        // Explicit bounds make the icon draw at the preview size whatever the bitmap's own size
        // is.
        d.setBounds(0, 0, com.torrovex.launcher.setting.IconLayoutActivity.getIconSizePx(iconActivity), com.torrovex.launcher.setting.IconLayoutActivity.getIconSizePx(iconActivity));
        // index must be within getIcons; the redraw task passes the index of the matching info.
        com.torrovex.launcher.setting.IconLayoutActivity.getIcons(iconActivity).get(this.index).setIcon(d);
    }
}
