package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.welrovan.theme.store.WallpaperSetActivity;

/**
 * The set screen's picked image has loaded, or failed to: the progress bar goes either way.
 */
public final class ThumbnailLoadListener implements RequestListener<Drawable> {
    public final WallpaperSetActivity activity;

    public ThumbnailLoadListener(WallpaperSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        activity.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        activity.progressBar.setVisibility(View.GONE);
        return false;
    }
}
