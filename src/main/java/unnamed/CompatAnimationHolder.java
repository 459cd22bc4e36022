/*
 * Picks a window-insets animation implementation by platform level: on API 30 and above it wraps
 * an animation from InsetsAnimationFactory, below that it uses WindowInsetsAnimationUtils with the
 * same settings.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;

public final class CompatAnimationHolder {
    public AnimationImpl impl;

    public CompatAnimationHolder(int typeMask, Interpolator interpolator, long durationMillis) {
        if (Build.VERSION.SDK_INT >= 30) {
            impl = new WindowInsetsAnimationWrapper(
                    InsetsAnimationFactory.create(typeMask, interpolator, durationMillis));
        } else {
            impl = new WindowInsetsAnimationUtils(typeMask, interpolator, durationMillis);
        }
    }
}
