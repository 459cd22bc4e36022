/*
 * Turns the current wallpaper into a Palette. A bitmap wallpaper is used as it is; any other
 * drawable is first drawn into a small bitmap.
 */
package com.torrovex.launcher.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.palette.graphics.Palette;

/** The wallpaper's colours, for the parts of the home screen that change colour with it. */
public final class AutoChangeColorUtil {

    private AutoChangeColorUtil() {
    }

    /** The palette of the current wallpaper, or null when the wallpaper can't be read. */
    public static Palette getWallpaperPalette(Context context) {
        Drawable wallpaper;
        try {
            wallpaper = WallpaperManager.getInstance(context).getDrawable();
        } catch (RuntimeException e) {
            // reading the wallpaper may need a permission that the launcher was not given
            return null;
        }
        if (wallpaper == null) {
            return null;
        }
        Bitmap bitmap;
        if (wallpaper instanceof BitmapDrawable && ((BitmapDrawable) wallpaper).getBitmap() != null) {
            bitmap = ((BitmapDrawable) wallpaper).getBitmap();
        } else {
            // Each side is clamped to 1..112 pixels. A 1080x1920 drawable becomes 112x112, and one
            // with no intrinsic size (-1) becomes 1x1.
            int w = Math.max(1, Math.min(wallpaper.getIntrinsicWidth(), 112));
            int h = Math.max(1, Math.min(wallpaper.getIntrinsicHeight(), 112));
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            // This also sets the wallpaper drawable's own bounds to this size.
            wallpaper.setBounds(0, 0, w, h);
            wallpaper.draw(new Canvas(bitmap));
        }
        // Palette generation runs here on the calling thread, so the call blocks until it is done.
        return Palette.from(bitmap).generate();
    }
}
