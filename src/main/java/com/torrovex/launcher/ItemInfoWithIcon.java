/*
 * Adds to ItemInfo the bitmap an item is shown with.
 */
package com.torrovex.launcher;

import android.graphics.Bitmap;

/** An item shown with its own icon bitmap: an app of the app list or a shortcut of the home screen. */
public abstract class ItemInfoWithIcon extends ItemInfo {
    public Bitmap iconBitmap;
}
