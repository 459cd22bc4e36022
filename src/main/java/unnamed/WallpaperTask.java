/*
 * Runnable that decodes a bundled drawable resource, scales it to cover the real screen size and
 * sets it through WallpaperUtils. Any exception, and an OutOfMemoryError from decoding or scaling
 * a large image, is printed and dropped, so the caller learns nothing of the result.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.view.WindowManager;

/**
 * Sets a wallpaper that the app bundles (a drawable resource) off the main thread: target 1 the
 * home screen, 2 the lock screen, scaled to cover the screen.
 */
public final class WallpaperTask implements Runnable {
    public final int resId;
    public final int target;
    public final Context context;

    public WallpaperTask(int resId, int target, Context context) {
        this.resId = resId;
        this.target = target;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            // decodeResource returns null when the resource is not a decodable bitmap, such as an
            // XML drawable; nothing is set then.
            if (bitmap == null) {
                return;
            }
            PointF size = WallpaperUtils.screenSize((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
            // Any target other than 2 sets the home screen, as applyWallpaper decides.
            WallpaperUtils.applyWallpaper(context, WallpaperUtils.scaleBitmap(bitmap, size), size, target);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }
}
