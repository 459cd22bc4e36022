/*
 * Serves two kinds of ValueAnimator update, chosen by type: type 0 animates a drawer layout's
 * scrim colour, and any other type feeds an animated float into a drawable.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DualAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    public DualAnimatorUpdateListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                ((DrawerLayout) this.target).setScrimColor(ColorUtils2.blendAlpha(-1728053248, AnimationMath.evaluate(DrawerAnimations.scrimEvaluator, valueAnimator.getAnimatedFraction(), 0)));
                return;
            default:
                AnimatedDrawable drawable = (AnimatedDrawable) this.target;
                // Expects the animator to produce Float values; any other value type fails this
                // cast.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Invalidates only when the value actually changed, so repeated identical frames
                // cause no redraw.
                if (drawable.animatedValue != floatValue) {
                    drawable.animatedValue = floatValue;
                    drawable.invalidateSelf();
                    return;
                }
                return;
        }
    }
}
