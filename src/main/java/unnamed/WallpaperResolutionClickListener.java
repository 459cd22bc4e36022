/*
 * Click handler for the cropper screen's info button. It casts target back to
 * WallpaperCropperActivity and shows a message built from the prefix, the loaded bitmap's width
 * and height, and the " x " separator. Nothing in the activity is changed.
 */
package unnamed;

import android.view.View;

import com.welrovan.theme.store.WallpaperCropperActivity;

/**
 * ClickDispatcher5's kind 22 (its default case), carried here while ClickDispatcher5 stays out of
 * the build (its other cases reach into the store's tab screens, the downloads and the video
 * wallpapers): the cropper's info button shows the picture's resolution. Point the caller back at
 * {@code new ClickDispatcher5(22, this)} once ClickDispatcher5 compiles.
 */
public final class WallpaperResolutionClickListener implements View.OnClickListener {
    public final Object target;

    public WallpaperResolutionClickListener(WallpaperCropperActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // The constructor accepts only a WallpaperCropperActivity and target is final, so this
        // cast always succeeds.
        WallpaperCropperActivity wallpaperCropperActivity = (WallpaperCropperActivity) this.target;
        // The photo bitmap is preferred over the cached one; with neither loaded the click
        // does nothing.
        if (wallpaperCropperActivity.photoBitmap != null) {
            MetadataReader.makeTextFormatted(wallpaperCropperActivity, 0, StringUtils2.formatResolution("Wallpaper resolution: ", wallpaperCropperActivity.photoBitmap.getWidth(), wallpaperCropperActivity.photoBitmap.getHeight(), " x ")).show();
            return;
        } else if (wallpaperCropperActivity.cachedBitmap != null) {
            // Reached only when photoBitmap is null, with the same message built from the cached
            // bitmap's size.
            MetadataReader.makeTextFormatted(wallpaperCropperActivity, 0, StringUtils2.formatResolution("Wallpaper resolution: ", wallpaperCropperActivity.cachedBitmap.getWidth(), wallpaperCropperActivity.cachedBitmap.getHeight(), " x ")).show();
            return;
        } else {
            return;
        }
    }
}
