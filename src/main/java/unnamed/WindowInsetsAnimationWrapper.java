/*
 * Adapts the platform WindowInsetsAnimation to InsetsAnimationBase, forwarding duration,
 * interpolated fraction, type mask and setFraction to the wrapped animation. Static helpers
 * convert animation bounds to EdgeInsets and install or clear a view's insets animation callback.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsetsAnimation;

public final class WindowInsetsAnimationWrapper extends InsetsAnimationBase {
    public final WindowInsetsAnimation animation;

    public WindowInsetsAnimationWrapper(WindowInsetsAnimation windowInsetsAnimation) {
        // The base receives zero and null values; the overridden getters read the wrapped
        // animation instead.
        super(0, null, 0);
        this.animation = windowInsetsAnimation;
    }

    public static EdgeInsets toUpperInsets(WindowInsetsAnimation.Bounds bounds) {
        return EdgeInsets.fromInsets(bounds.getUpperBound());
    }

    public static EdgeInsets toLowerInsets(WindowInsetsAnimation.Bounds bounds) {
        return EdgeInsets.fromInsets(bounds.getLowerBound());
    }

    public static void setAnimationCallback(View view, ShaderVariable function1) {
        InsetsAnimationCallback callback = null;
        // A null argument installs null, which clears any callback already set on the view.
        if (function1 != null) {
            callback = new InsetsAnimationCallback(function1);
        }
        view.setWindowInsetsAnimationCallback(callback);
    }

    @Override
    public final long getDuration() {
        return this.animation.getDurationMillis();
    }

    @Override
    public final float getInterpolatedFraction() {
        return this.animation.getInterpolatedFraction();
    }

    @Override
    public final int getTypeMask() {
        return this.animation.getTypeMask();
    }

    @Override
    public final void setFraction(float f) {
        this.animation.setFraction(f);
    }
}
