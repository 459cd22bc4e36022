/*
 * Finds the box around an icon bitmap's pixels whose alpha is above a threshold, inside a square
 * whose size is fixed for the process. getInstance creates the single instance from the launcher's
 * icon size on its first call, and getMinBound returns that box together with the scanned area.
 */
package com.torrovex.launcher.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import com.torrovex.launcher.LauncherAppState;

/**
 * Measures where an icon's visible pixels lie, so that theme masks can be fitted to it.
 */
public class IconNormalizer {
    /** Pixels with this alpha or less count as transparent. */
    private static final int MIN_VISIBLE_ALPHA = 40;

    private static IconNormalizer sInstance;

    /** The side of the square, from the top left, within which icons are measured. */
    private final int mMaxSize;

    private IconNormalizer(int maxSize) {
        mMaxSize = maxSize;
    }

    /** The one normalizer, measuring up to twice the launcher's icon bitmap size. */
    public static synchronized IconNormalizer getInstance(Context context) {
        // The size comes from the first caller's context and is never recomputed.
        if (sInstance == null) {
            sInstance = new IconNormalizer(
                    LauncherAppState.getIDP(context.getApplicationContext()).iconBitmapSize * 2);
        }
        return sInstance;
    }

    public int getmMaxSize() {
        return mMaxSize;
    }

    /**
     * The bounds of the bitmap's visible pixels within the measured square, as the first entry;
     * the second entry is that square. Empty bounds when no pixel is visible.
     */
    public Rect[] getMinBound(Bitmap bitmap) {
        // Only the top-left part, up to mMaxSize on each side, is read, so a larger bitmap is
        // measured on its clipped area.
        int width = Math.min(bitmap.getWidth(), mMaxSize);
        int height = Math.min(bitmap.getHeight(), mMaxSize);
        int[] row = new int[width];
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            // Reading one row at a time keeps the buffer to a single row's width.
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                if (Color.alpha(row[x]) > MIN_VISIBLE_ALPHA) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    // Rows are scanned top down, so the last row with a visible pixel is the
                    // bottom.
                    bottom = y;
                }
            }
        }
        // Right and bottom become exclusive: visible pixels in columns 10 to 89 and rows 5 to 94
        // give Rect(10, 5, 90, 95). If right is still -1, no pixel passed the alpha test.
        Rect bounds = right < 0 ? new Rect() : new Rect(left, top, right + 1, bottom + 1);
        return new Rect[]{bounds, new Rect(0, 0, width, height)};
    }
}
