/*
 * On transition end, calls G on the stored transition, then passes this listener to D of the
 * transition that ended.
 */
package unnamed;

import androidx.transition.Transition;

public final class TransitionEndRemover extends TransitionListenerBase {
    public final Transition transition;

    public TransitionEndRemover(Transition transition) {
        this.transition = transition;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        this.transition.G();
        transition.D(this);
    }
}
