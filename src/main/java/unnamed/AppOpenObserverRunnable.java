/*
 * Adds an AdManager as an observer of the whole process's lifecycle, so it hears when the app as a
 * whole comes to the foreground or goes to the background.
 */
package unnamed;

import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * DelayedRunnable's case 1, carried here while DelayedRunnable stays out of the build (its other
 * cases reach into the wallpaper engine, the favorites and the flip widget): an app-open ad unit
 * watches the process lifecycle. Point AdUnitBuilder back at {@code new DelayedRunnable(1, adManager)}
 * once DelayedRunnable compiles.
 */
public final class AppOpenObserverRunnable implements Runnable {
    /**
     * Must be an AdManager. The process lifecycle accepts observers only on the main thread, so
     * run must execute there.
     */
    public final Object target;

    public AppOpenObserverRunnable(Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        // Registers the AdManager target as an observer on the shared instance's state
        // holder.
        ProcessLifecycleOwner.get().getLifecycle().addObserver((AdManager) this.target);
    }
}
