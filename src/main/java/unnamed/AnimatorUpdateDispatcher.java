/*
 * Drives one of four per-frame effects from a ValueAnimator, picked by the kind given at
 * construction: uniform view scaling, alpha fading, a rounded-corner layout update, or passing
 * progress to a receiver. On every frame the target is cast to the type its kind expects, so a
 * mismatched kind and target fail with ClassCastException. Each branch reads getAnimatedValue as a
 * Float.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Values 0, 1 and 2 select their own branches, and every other value falls through to the
     * receiver branch.
     */
    public final int kind;
    public final Object target;

    public AnimatorUpdateDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                ViewAnimationHelper helper = (ScaleAnimationHelper) this.target;
                Object animatedValue = valueAnimator.getAnimatedValue();
                float floatValue2 = ((Float) animatedValue).floatValue();
                View view = helper.view;
                // Both axes get the same value, so the view keeps its proportions while it scales.
                view.setScaleX(floatValue2);
                view.setScaleY(floatValue2);
                return;
            case 1:
                FadingItem fadingItem = (FadingItem) this.target;
                Object animatedValue2 = valueAnimator.getAnimatedValue();
                float floatValue3 = ((Float) animatedValue2).floatValue();
                // The fraction is mapped onto 0 to 255 and truncated, so 0.5 gives 127. The raw
                // fraction is stored as well.
                fadingItem.fadeTarget.setAlpha((int) (floatValue3 * 255.0f));
                fadingItem.fadeProgress = floatValue3;
                return;
            case 2:
                ClippableRoundedCornerLayout clippableRoundedCornerLayout = (ClippableRoundedCornerLayout) this.target;
                Object animatedValue3 = valueAnimator.getAnimatedValue();
                // The layout's current bounds go in with the animated float on each frame.
                clippableRoundedCornerLayout.a(clippableRoundedCornerLayout.getLeft(), clippableRoundedCornerLayout.getTop(), clippableRoundedCornerLayout.getRight(), clippableRoundedCornerLayout.getBottom(), ((Float) animatedValue3).floatValue());
                return;
            default:
                ProgressReceiver receiver = (ProgressReceiver) this.target;
                receiver.setProgress((Float) valueAnimator.getAnimatedValue());
                return;
        }
    }
}
