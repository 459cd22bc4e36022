/*
 * A Glide listener whose only job is closing the activity's progress dialog, on success and on
 * failure alike.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;

/** Closes the video preview's loading dialog once its thumbnail has loaded or failed. */
public final class GlideLoadListener implements RequestListener<Drawable> {
    public final VideoPreviewActivity activity;

    public GlideLoadListener(VideoPreviewActivity activity) {
        this.activity = activity;
    }

    private void dismiss() {
        // The checks let either callback run after the dialog was already closed or when none was
        // created.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        dismiss();
        // Returning false lets Glide go on to set the image, or the error drawable, on the target
        // itself.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        dismiss();
        return false;
    }
}
