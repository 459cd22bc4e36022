/*
 * Holds the view but overrides no callback, so every pinch gets SimpleOnScaleGestureListener's
 * default answers and the view is never touched.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import com.welrovan.theme.store.TransformSetImageView;

/** Pinches on the set screen's image: the image keeps its cover fit, so a pinch changes nothing. */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final TransformSetImageView view;

    public ScaleListener(TransformSetImageView view) {
        this.view = view;
    }
}
