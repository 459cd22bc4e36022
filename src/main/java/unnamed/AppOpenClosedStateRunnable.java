/*
 * Runs a deferred step: it treats obj as an AppOpenEventListener and calls its ad wrapper's
 * full-screen closed handler, so the unit takes its closed state once the posted delay ends.
 */
package unnamed;

/**
 * ViewActionRunnable's case 2, carried here while ViewActionRunnable stays out of the build (its
 * other cases reach into Compose's accessibility host and popups): after a backup app-open ad
 * closes, its ad unit takes the closed state. Point BackupAppOpenClosedRunnable back at
 * {@code new ViewActionRunnable(2, listener)} once ViewActionRunnable compiles.
 */
public final class AppOpenClosedStateRunnable implements Runnable {
    /**
     * Must be an AppOpenEventListener, or the cast in run fails.
     */
    public final Object obj;

    public AppOpenClosedStateRunnable(Object obj) {
        this.obj = obj;
    }

    @Override
    public void run() {
        // The closed state (lost names setState(AdManager2.closedState)) is AdManager's closed step,
        // as the interstitial's close event takes it.
        ((AppOpenEventListener) obj).adWrapper.onFullScreenClosed();
    }
}
