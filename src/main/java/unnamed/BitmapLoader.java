/*
 * Static helpers that are never instantiated: one returns the default SharedPreferences, and two
 * decode images at a reduced size. Each decode reads only the bounds first, picks a sample size
 * from them, then decodes for real with that size.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;

/**
 * The default preferences, and pictures decoded no larger than they are shown.
 */
public final class BitmapLoader {

    private BitmapLoader() {
    }

    /** The default shared preferences, where the launcher's settings live. */
    public static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Decodes the drawable resId with the largest power-of-two sample size that keeps both sides
     * at least reqWidth by reqHeight; null when it is no bitmap.
     */
    public static Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        int sample = 1;
        // Example: a 1000x800 image with a 200x200 request. 500x400 passes, so sample becomes 2;
        // 250x200 passes, so it becomes 4; 125x100 fails, so the image decodes at 4, about
        // 250x200.
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        // The second pass must clear inJustDecodeBounds, or it would again return null with only
        // the sizes filled in.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Decodes the picture file path like decodeSampledBitmap; null when it is missing or no
     * picture.
     */
    public static Bitmap decodeFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
