/*
 * Turns horizontal scroll distance into a progress value clamped to 0 to 1 and applies it to the
 * image view. Panning happens only while remainingWidth is negative.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.welrovan.theme.store.TransformSetImageView;

/** A horizontal drag on the set screen's image pans it across its overflow (progress 0 to 1). */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final TransformSetImageView view;

    public GestureListener(TransformSetImageView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // The detector delivers later scroll events only if the down event is claimed.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (view.remainingWidth >= 0) {
            return false;
        }
        // With remainingWidth -200 and progress 0.5, a leftward drag of 20 pixels (distanceX 20)
        // gives 0.5 + 0.1 = 0.6.
        float progress = view.progress - distanceX / view.remainingWidth;
        view.applyProgress(Math.max(0f, Math.min(1f, progress)));
        return true;
    }
}
