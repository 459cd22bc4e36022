/*
 * Groups ViewAnimators so they start and cancel together, applying a shared delay, interpolator
 * and listener when started. The running flag stops start and end from repeating their work.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewAnimationSet {
    public final ArrayList animators = new ArrayList();
    /**
     * A value of -1 means no delay is applied. Any value of 0 or above is set on every animator at
     * start.
     */
    public long startDelay = -1;
    public Interpolator interpolator = null;
    public ViewAnimatorListener listener = null;
    public final ProxyAnimatorListener updateListener = new ProxyAnimatorListener(this);
    public boolean running = false;

    public final void end() {
        if (this.running) {
            for (ViewAnimator animator : (ArrayList<ViewAnimator>) this.animators) {
                animator.cancel();
            }
            this.running = false;
        }
    }

    public final void start() {
        if (!this.running) {
            Iterator it = this.animators.iterator();
            while (it.hasNext()) {
                ViewAnimator animator = (ViewAnimator) it.next();
                long delay = this.startDelay;
                if (delay >= 0) {
                    animator.setStartDelay(delay);
                }
                Interpolator currentInterpolator = this.interpolator;
                if (currentInterpolator != null) {
                    // Views are read through viewRef each time, and a view that is already gone is
                    // skipped, both here and when starting.
                    View view = (View) animator.viewRef.get();
                    if (view != null) {
                        view.animate().setInterpolator(currentInterpolator);
                    }
                }
                // Each animator gets the shared updateListener, not listener itself, and only when
                // a listener is set.
                if (this.listener != null) {
                    animator.setListener(this.updateListener);
                }
                View view2 = (View) animator.viewRef.get();
                if (view2 != null) {
                    view2.animate().start();
                }
            }
            this.running = true;
        }
    }
}
