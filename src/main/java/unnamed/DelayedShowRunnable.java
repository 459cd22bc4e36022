/*
 * run ignores kind and always calls showAppOpenAd on the manager. The two kinds therefore differ
 * only in when they were posted.
 */
package unnamed;

/**
 * Shows its manager's app-open ad later: kind 0 tries again once an ad may have loaded, kind 1
 * runs the show once the window is attached.
 */
public final class DelayedShowRunnable implements Runnable {
    public final AdManager manager;
    public final int kind;

    public DelayedShowRunnable(AdManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.showAppOpenAd();
    }
}
