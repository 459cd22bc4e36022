/*
 * Each run invalidates the ripple view so that it redraws on its next frame; View.invalidate has
 * to be called on the UI thread, so this must run there, for example when posted through the view.
 */
package unnamed;

import com.welrovan.theme.store.RippleView;

/**
 * ViewActionRunnable's case 23, carried here while ViewActionRunnable stays out of the build (its
 * other cases reach into SDK internals): a frame of the store tabs' ripple redraws the view. Point
 * the caller back at {@code new ViewActionRunnable(23, view)} once ViewActionRunnable compiles.
 */
public final class RippleFrameRunnable implements Runnable {
    public final Object target;

    public RippleFrameRunnable(RippleView view) {
        this.target = view;
    }

    @Override
    public void run() {
        ((RippleView) this.target).invalidate();
    }
}
