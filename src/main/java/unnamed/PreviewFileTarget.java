/*
 * Glide target that puts a loaded drawable onto any kind of view, with show choosing the slot.
 * Failures and clears are ignored, so the view keeps whatever it showed before.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/** Shows a loaded preview in its view: an ImageView's image, a TextView's top drawable, else the background. */
public final class PreviewFileTarget extends CustomViewTarget<View, Drawable> {
    public PreviewFileTarget(View view) {
        super(view);
    }

    /**
     * Static, so a caller that already holds a drawable can apply it the same way without a Glide
     * request.
     */
    public static void show(View view, Drawable drawable) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        } else if (view instanceof TextView) {
            TextView textView = (TextView) view;
            Drawable[] drawables = textView.getCompoundDrawables();
            if (drawable != null) {
                // A compound drawable with empty bounds draws nothing, so its intrinsic size is
                // set first. A null drawable removes the top icon.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            // Slots 0, 2 and 3 are left, right and bottom and are passed back unchanged; only the
            // top slot is replaced.
            textView.setCompoundDrawables(drawables[0], drawable, drawables[2], drawables[3]);
        } else {
            view.setBackground(drawable);
        }
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        show(view, resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    protected void onResourceCleared(Drawable placeholder) {
    }
}
