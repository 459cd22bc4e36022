/*
 * Glide request listener for the set screen's image load: on success it hides the activity's
 * progress bar. Neither callback consumes the event, so Glide still delivers the image or the
 * error to the target.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.welrovan.theme.store.WallpaperSetActivity;

public final class WallpaperLoadListener implements RequestListener<Drawable> {
   public final WallpaperSetActivity activity;

   public WallpaperLoadListener(WallpaperSetActivity activity) {
      this.activity = activity;
   }

   /**
    * Returning false lets Glide handle the failure itself, for example by showing an error
    * drawable on the target.
    */
   @Override
   public boolean onLoadFailed(GlideException errorCode, Object model, Target<Drawable> target, boolean isFirstResource) {
      return false;
   }

   /**
    * Hides the progress bar once the image is ready; a failed load leaves it
    * showing.
    */
   @Override
   public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
      this.activity.progressBar.setVisibility(View.GONE);
      // Returning false makes Glide still put the drawable into the target; true would leave the
      // view empty.
      return false;
   }
}
