/*
 * Glide target that receives the cropper's wallpaper as a drawable and passes its bitmap to the
 * activity. The progress bar is hidden whether the load succeeds or fails.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welrovan.oreo.R;
import com.welrovan.theme.store.WallpaperCropperActivity;

/**
 * The online wallpaper that the cropper downloads: once loaded it is kept as the cropper's bitmap
 * and shown for cropping; the progress bar goes either way.
 */
public final class CropperLoadTarget extends CustomTarget<Drawable> {
    public final WallpaperCropperActivity activity;

    public CropperLoadTarget(WallpaperCropperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // The bar is hidden before the type check, so it also goes away when the result is not a
        // BitmapDrawable and nothing is shown.
        activity.findViewById(R.id.progressBar1).setVisibility(View.GONE);
        if (resource instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
            // cachedBitmap and the crop view hold the same bitmap instance, so the crop works on
            // exactly the pixels on screen.
            activity.cachedBitmap = bitmap;
            activity.cropView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        activity.findViewById(R.id.progressBar1).setVisibility(View.GONE);
    }

    /**
     * Nothing to undo here; the activity keeps cachedBitmap after the request ends.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
