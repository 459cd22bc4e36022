/*
 * Static fields hold display metrics and the heap limit. prepare fills them, and other code then
 * reads them directly; before prepare runs, every value is zero. The remaining methods are small
 * stand-alone helpers for backgrounds, drawables and lists.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

/**
 * The screen's size, read once a store screen starts; the store's grids size their items from
 * it.
 */
public final class FontFileReader {
    /**
     * In pixels, for the orientation at the time prepare ran. The values change only when prepare
     * runs again.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static float density;
    /** The heap this app may use, in KB; below 1000000 the wallpaper cropper decodes big photos subsampled. */
    public static long decodeLimit;

    private FontFileReader() {
    }

    /** Reads the screen's size and density before the screen's views are made. */
    public static void prepare(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = metrics.density;
        // maxMemory is in bytes, so dividing by 1024 gives KB. A 256 MB heap (268435456 bytes)
        // stores 262144, which is below the 1000000 threshold.
        decodeLimit = Runtime.getRuntime().maxMemory() / 1024;
    }

    /** Shows the bitmap, stretched, as the view's background. */
    public static void applyBackground(android.graphics.Bitmap bitmap, android.view.View view) {
        view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), bitmap));
    }

    /** A copy of the drawable whose tint and filters reach no other user of its resource. */
    public static Drawable mutateDrawable(Drawable drawable) {
        return drawable.mutate();
    }

    /** A new list of the items, as Kotlin's arrayListOf makes it (the colour lists of the icon studio's sheets). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static java.util.ArrayList asList(Object... items) {
        // Wrapping the result in a new ArrayList makes it growable; the list from Arrays.asList
        // alone has a fixed size.
        return new java.util.ArrayList(java.util.Arrays.asList(items));
    }
}
