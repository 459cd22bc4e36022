/*
 * Prepares and applies wallpaper images through WallpaperManager. resizeBitmap produces a bitmap
 * of an exact size by scaling it to cover that size and cropping from the centre. prepareWallpaper
 * asks the system for its own minimum desired dimensions. setWallpaper hands the whole bitmap over
 * as the visible area for the screens named by the flags.
 */
package com.welrovan.auto.wallpaper.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;

import java.io.IOException;

/**
 * Scales an artwork to the wallpaper's size and sets it on the home or the lock screen.
 */
public final class WallpaperUtils {
    private WallpaperUtils() {
    }

    /** The bitmap scaled to cover size and cropped to it from the centre; the same bitmap when it already fits. */
    public static Bitmap resizeBitmap(Bitmap bitmap, PointF size) {
        // Fractional sizes are truncated, so 1080.9 becomes 1080.
        int width = (int) size.x;
        int height = (int) size.y;
        if (bitmap == null || width <= 0 || height <= 0
                || (bitmap.getWidth() == width && bitmap.getHeight() == height)) {
            return bitmap;
        }
        // The larger ratio makes the scaled image cover both sides. Example: 2000x1000 into
        // 1080x1920 gives ratios 0.54 and 1.92, so the scale is 1.92 and the result is 3840x1920.
        float scale = Math.max(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        // Math.max keeps rounding from dropping below the target, so the crop below stays inside
        // the bitmap.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(width, Math.round(bitmap.getWidth() * scale)),
                Math.max(height, Math.round(bitmap.getHeight() * scale)), true);
        // Continuing the example, the crop starts at x = (3840 - 1080) / 2 = 1380 and y = 0.
        return Bitmap.createBitmap(scaled, (scaled.getWidth() - width) / 2, (scaled.getHeight() - height) / 2, width, height);
    }

    /** Lets the wallpaper take the screen's size before a new image is set. */
    public static void prepareWallpaper(Context context) {
        WallpaperManager manager = WallpaperManager.getInstance(context);
        manager.suggestDesiredDimensions(manager.getDesiredMinimumWidth(), manager.getDesiredMinimumHeight());
    }

    /** Sets bitmap on the screens named by which (WallpaperManager.FLAG_SYSTEM, FLAG_LOCK or both). */
    public static void setWallpaper(Context context, Bitmap bitmap, PointF size, int which) throws IOException {
        Rect visible = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The true argument is setBitmap's allowBackup flag.
        WallpaperManager.getInstance(context).setBitmap(bitmap, visible, true, which);
    }
}
