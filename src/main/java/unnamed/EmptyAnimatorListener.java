/*
 * Animator listener whose end callback does nothing, for places that need a listener object.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EmptyAnimatorListener extends AnimatorListenerAdapter {
    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
    }
}
