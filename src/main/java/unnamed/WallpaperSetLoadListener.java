package unnamed;

import android.graphics.drawable.Drawable;

import com.welrovan.theme.store.WallpaperSetActivity;

public final class WallpaperSetLoadListener implements ImageLoadCallback {
   public final WallpaperSetActivity activity;

   public WallpaperSetLoadListener(WallpaperSetActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onLoadFailed(LoadError errorCode) {
   }

   /**
    * Hides the progress bar (8 is View.GONE) once the image is ready; a failed load leaves it
    * showing.
    */
   @Override
   public void onResourceReady$1(Object resource) {
      Drawable drawable = (Drawable) resource;
      this.activity.progressBar.setVisibility(8);
   }
}
