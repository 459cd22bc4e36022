/*
 * Glide view target for the theme page's main preview. Every state (placeholder, error, result)
 * goes into the ImageView. A bitmap result is also passed, with the activity's downloadRoot, to
 * FontFileReader.applyBackground.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welrovan.theme.store.ThemeApplyActivity;

/** The theme page's main preview: shown in its cell and, as a bitmap, behind the whole page. */
public final class PreviewTarget extends CustomViewTarget<ImageView, Drawable> {
    public final ThemeApplyActivity activity;

    public PreviewTarget(ThemeApplyActivity activity, ImageView view) {
        super(view);
        this.activity = activity;
    }

    @Override
    protected void onResourceCleared(Drawable placeholder) {
        // Replacing the drawable on clear stops the view from showing the released resource; the
        // placeholder may be null.
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        view.setImageDrawable(errorDrawable);
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        view.setImageDrawable(resource);
        // Only a BitmapDrawable exposes a bitmap. Any other drawable is shown in the cell but does
        // not reach applyBackground.
        if (resource instanceof BitmapDrawable) {
            FontFileReader.applyBackground(((BitmapDrawable) resource).getBitmap(), activity.downloadRoot);
        }
    }
}
