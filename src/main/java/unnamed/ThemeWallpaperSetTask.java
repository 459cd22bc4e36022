package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Build;
import android.view.WindowManager;

/**
 * TaskRunnable3's mode 7, carried here while TaskRunnable3 stays out of the build (its mode 0 and
 * default are Play Billing's and Play services' internals): the applied theme's wallpaper file
 * becomes the home (and lock) screen's wallpaper. WallpaperSetter's members are WallpaperUtils'
 * (as ApplyWallpaperTask names them); its saveWallpaperPath has no counterpart in the build and is
 * left out. Point ThemeApplyActivity back at {@code new TaskRunnable3(7, this, path, false)} once
 * TaskRunnable3 compiles. MultiModeTask's wallpaper mode (the download screen's apply, out with
 * MultiModeTask) does the same work and is carried by it too.
 */
public final class ThemeWallpaperSetTask implements Runnable {
    public final Object second;
    public final Object first;

    public ThemeWallpaperSetTask(Activity activity, String path) {
        this.second = activity;
        this.first = path;
    }

    @Override
    public void run() {
        String str = (String) this.first;
        Activity activity = (Activity) this.second;

        // Some devices get a 2 second wait before the wallpaper is applied; an interrupt
        // only cuts the wait short.
        if (DeviceFlags.needsApplyDelay()) {
            try {
                Thread.sleep(2000L);
            } catch (InterruptedException e) {
                // Ignore
            }
        }

        Bitmap bitmap = null;

        try {
            bitmap = BitmapFactory.decodeFile(str);
        } catch (OutOfMemoryError | Exception e) {
            bitmap = null;
        } // Ignore

        if (bitmap != null) {
            activity.getResources();
            WindowManager windowManager = (WindowManager) activity.getSystemService("window");

            PointF screenSize = WallpaperUtils.screenSize(windowManager);

            bitmap = WallpaperUtils.scaleBitmap(bitmap, screenSize);
            WallpaperUtils.setSystemWallpaper(activity, bitmap, screenSize);

            // From API 24 the same bitmap is also set for target 2.
            if (Build.VERSION.SDK_INT >= 24) {
                WallpaperUtils.setWallpaperWithFlags(activity, bitmap, screenSize, 2);
            }

            WallpaperUtils.refreshWallpaper(activity);
        }
    }
}
