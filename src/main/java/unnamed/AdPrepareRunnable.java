/*
 * Posted task that calls onPrepare on an ad unit with an activity.
 */
package unnamed;

import android.app.Activity;

/**
 * DispatchRunnable2's case 1, carried here while DispatchRunnable2 stays out of the build (its
 * other cases reach into billing internals and the picture cropper): an ad unit that is not ready
 * prepares itself for the activity. Point AdManager2 back at
 * {@code new DispatchRunnable2(1, ad, activity)} once DispatchRunnable2 compiles.
 */
public final class AdPrepareRunnable implements Runnable {
    public final Object arg1;
    public final Object arg2;

    public AdPrepareRunnable(Object first, Object second) {
        this.arg1 = first;
        this.arg2 = second;
    }

    /**
     * The casts sit inside the try, so a ClassCastException from wrong argument types is swallowed
     * too; Errors still propagate.
     */
    @Override
    public void run() {
        // Any exception from onPrepare is swallowed, so a failing ad never reaches the
        // caller.
        try {
            ((BaseAd) this.arg1).onPrepare((Activity) this.arg2);
            return;
        } catch (Exception e) {
            return;
        }
    }
}
