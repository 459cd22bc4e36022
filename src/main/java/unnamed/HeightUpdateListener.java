/*
 * On each animation frame it copies the animator's current integer value into the view's layout
 * height, so the view grows or shrinks along with the animation.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/** Sizes a view to the animated height while it expands or collapses. */
public final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final int fullHeight;
    public final int kind;

    public HeightUpdateListener(View view, int fullHeight, int kind) {
        this.view = view;
        this.fullHeight = fullHeight;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The animator must yield Integer values, as ValueAnimator.ofInt does; float values would
        // fail this cast.
        params.height = (Integer) animation.getAnimatedValue();
        // Setting the params again, not only changing them, is what requests a new layout pass.
        view.setLayoutParams(params);
    }
}
