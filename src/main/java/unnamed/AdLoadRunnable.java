/*
 * Posted task that calls load on an ad unit, with a context. Its first argument must be a BaseAd
 * and its second a Context.
 */
package unnamed;

import android.content.Context;

/**
 * DispatchRunnable5's case 2, carried here while DispatchRunnable5 stays out of the build (its
 * other cases reach into billing internals and the theme store): an ad unit that is not ready
 * loads. Point AdManager2 back at {@code new DispatchRunnable5(2, ad, context, false)} once
 * DispatchRunnable5 compiles.
 */
public final class AdLoadRunnable implements Runnable {
    public final Object firstArg;
    public final Object secondArg;

    public AdLoadRunnable(Object firstArg, Object secondArg) {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Both casts happen at run time, so wrong argument types fail with ClassCastException only
     * when the task runs, not when it is built.
     */
    @Override
    public void run() {
        ((BaseAd)this.firstArg).load((Context)this.secondArg);
    }
}
