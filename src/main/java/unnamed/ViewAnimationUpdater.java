/*
 * Applies one step function to each given view, in array order, on every animator frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final View[] views;
    public final ViewAnimationStep updater;

    public ViewAnimationUpdater(ViewAnimationStep updater, View... viewArr) {
        this.updater = updater;
        // The varargs array is kept by reference, so later changes to an array passed in change
        // which views update.
        this.views = viewArr;
    }

    public static ViewAnimationUpdater of(View... viewArr) {
        return new ViewAnimationUpdater(new ViewStepLambda(22), viewArr);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        for (View view : this.views) {
            this.updater.apply(valueAnimator, view);
        }
    }
}
