/*
 * Zooms the studio preview with a pinch, reading its X scale and writing the result to both X and
 * Y so the image scales evenly.
 */
package unnamed;

import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.galnerel.edit.studio.MainActivity;

/** Pinching the icon studio's preview zooms it, between half and three times its size. */
public final class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final MainActivity activity;

    public ScaleGestureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        ImageView preview = activity.getBinding().previewImage;
        // Example: at scale 2.5 a factor of 1.4 gives 3.5, which is clamped to 3; at scale 0.6 a
        // factor of 0.5 gives 0.3, which becomes 0.5.
        float scale = Math.max(0.5f, Math.min(3f, preview.getScaleX() * detector.getScaleFactor()));
        preview.setScaleX(scale);
        preview.setScaleY(scale);
        // Returning true makes the detector measure the next factor from this event rather than
        // from the gesture's start.
        return true;
    }
}
