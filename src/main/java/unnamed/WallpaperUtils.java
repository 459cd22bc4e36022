/*
 * Static helpers around WallpaperManager. screenSize reads the display's real size, and
 * scaleBitmap grows or shrinks an image to cover it. The setters pass both to setWallpaper, which
 * suggests those dimensions and writes the bitmap for the chosen flag. The variants differ only in
 * how they pick the flag and whether an IOException escapes or becomes false.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.WindowManager;

import java.io.IOException;

/** Scales a bitmap to a wallpaper size and sets it through WallpaperManager. */
public final class WallpaperUtils {
    private WallpaperUtils() {
    }

    /** The screen's full size in pixels. */
    public static PointF screenSize(WindowManager wm) {
        Point size = new Point();
        // getRealSize includes the system bars, unlike getSize, so the result spans the whole
        // display.
        wm.getDefaultDisplay().getRealSize(size);
        return new PointF(size.x, size.y);
    }

    /** Scales the bitmap, keeping its aspect ratio, until it covers size. */
    public static Bitmap scaleBitmap(Bitmap bitmap, PointF size) {
        // The larger ratio is taken so both sides reach at least the target, and the other side
        // overflows. Example: 720x1280 on a 1080x2400 screen gives max(1.5, 1.875) = 1.875, so the
        // result is 1350x2400.
        float scale = Math.max(size.x / bitmap.getWidth(), size.y / bitmap.getHeight());
        // max(1, …) keeps a tiny ratio from rounding a side to 0, which createScaledBitmap
        // rejects.
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        if (width == bitmap.getWidth() && height == bitmap.getHeight()) {
            // Returns the same object when no scaling is needed, so callers cannot assume they got
            // a new bitmap.
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Sets the bitmap as the wallpaper of which (FLAG_SYSTEM, FLAG_LOCK); false when refused. */
    public static boolean setWallpaper(Context context, Bitmap bitmap, PointF size, int which) throws IOException {
        WallpaperManager manager = WallpaperManager.getInstance(context);
        manager.suggestDesiredDimensions((int) size.x, (int) size.y);
        // setBitmap returns the new wallpaper's id, or 0 on failure. The null crop sets the whole
        // bitmap, and true allows it to be backed up.
        return manager.setBitmap(bitmap, null, true, which) != 0;
    }

    /** Makes the store's wallpaper folder, where an applied image is kept for the local list. */
    public static void prepare(Context context) {
        LauncherInit.init();
    }

    /** Sets the bitmap as the wallpaper of target 1 (home screen) or 2 (lock screen). */
    public static void applyWallpaper(Context context, Bitmap bitmap, PointF size, int target) throws IOException {
        // Only 2 picks the lock screen; 1 and every other value pick the home screen.
        setWallpaper(context, bitmap, size, target == 2 ? WallpaperManager.FLAG_LOCK : WallpaperManager.FLAG_SYSTEM);
    }

    /** Drops the wallpaper the process has loaded, so the next read shows the new one. */
    public static void refreshWallpaper(Context context) {
        // Drops only the process's cached copy; the wallpaper itself stays as set.
        WallpaperManager.getInstance(context).forgetLoadedWallpaper();
    }

    /** Sets the home screen wallpaper; false when it could not be set. */
    public static boolean setSystemWallpaper(Context context, Bitmap bitmap, PointF size) {
        return setWallpaperWithFlags(context, bitmap, size, WallpaperManager.FLAG_SYSTEM);
    }

    /** Sets the wallpaper of which (FLAG_SYSTEM, FLAG_LOCK); false when it could not be set. */
    public static boolean setWallpaperWithFlags(Context context, Bitmap bitmap, PointF size, int which) {
        try {
            return setWallpaper(context, bitmap, size, which);
        } catch (IOException e) {
            return false;
        }
    }
}
