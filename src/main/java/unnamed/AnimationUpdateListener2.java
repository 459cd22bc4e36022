/*
 * Animator update listener with two modes chosen by the constructor. Mode 0 turns the animated
 * float into a pair of alphas for two action menu views. Mode 1 hands the animated fraction to a
 * view transition along with the exiting start and end views.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

public final class AnimationUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {
    /**
     * 0 from the menu-view constructor, 1 from the transition constructor; picks the branch in
     * onAnimationUpdate.
     */
    public final int mode;
    public final View firstView;
    public final View secondView;
    /**
     * A two-element float array in mode 0, the ViewTransition in mode 1.
     */
    public final Object data;

    public AnimationUpdateListener2(ActionMenuView actionMenuView2, ActionMenuView actionMenuView) {
        this.mode = 0;
        this.firstView = actionMenuView2;
        this.secondView = actionMenuView;
        this.data = new float[2];
    }

    public AnimationUpdateListener2(ViewTransition transitionLayout2, View mExitingStartView2, View mExitingEndView2) {
        this.mode = 1;
        this.data = transitionLayout2;
        this.firstView = mExitingStartView2;
        this.secondView = mExitingEndView2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int mode = this.mode;
        View first = this.firstView;
        View second = this.secondView;
        Object data = this.data;

        switch (mode) {
            case 0:
                float val = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // computeAlphas fills this one array on every frame: index 0 goes to the first
                // view and index 1 to the second.
                float[] alphas = (float[]) data;
                SemanticsErrors.computeAlphas(val, alphas);
                View view = first;
                // Either view may be null and is then skipped.
                if (view != null) {
                    view.setAlpha(alphas[0]);
                }
                View view2 = second;
                if (view2 != null) {
                    view2.setAlpha(alphas[1]);
                }
                return;
            // Any mode other than 0 is handled as the transition mode.
            default:
                ((ViewTransition) data).update(first, second, valueAnimator.getAnimatedFraction());
                return;
        }
    }
}
