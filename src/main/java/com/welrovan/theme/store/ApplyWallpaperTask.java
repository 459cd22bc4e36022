/*
 * Decodes an image file, scales it to the screen size and sets it as the system wallpaper, then
 * posts a follow-up runnable onto the owning theme view. A failed decode, including an
 * out-of-memory error, ends the task silently before any wallpaper call is made.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Build;
import android.view.WindowManager;

import unnamed.ThemeWallpaperAppliedRunnable;
import unnamed.WallpaperUtils;

public final class ApplyWallpaperTask implements Runnable {

    public final String imagePath;
    public final MineThemeView themeView;

    public ApplyWallpaperTask(MineThemeView themeView, String imagePath) {
        this.themeView = themeView;
        this.imagePath = imagePath;
    }

    @Override
    public final void run() {
        String imgPath = imagePath;
        MineThemeView self = themeView;
        Context context = self.mContext;
        Bitmap bitmap = null;

        try {
            bitmap = BitmapFactory.decodeFile(imgPath);

        } catch (OutOfMemoryError | Exception ignored) {
        }

        if (bitmap == null) {
            return;
        }

        context.getResources();
        PointF wallpaperSize = WallpaperUtils.screenSize(
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE));

        bitmap = WallpaperUtils.scaleBitmap(bitmap, wallpaperSize);
        WallpaperUtils.setSystemWallpaper(context, bitmap, wallpaperSize);
        if (Build.VERSION.SDK_INT >= 24) {
            WallpaperUtils.setWallpaperWithFlags(context, bitmap, wallpaperSize, 2);
        }
        WallpaperUtils.refreshWallpaper(context);
        // Posting to the view runs the follow-up on the view's UI thread, after all wallpaper
        // calls have returned.
        self.post(new ThemeWallpaperAppliedRunnable(self));
    }
}
