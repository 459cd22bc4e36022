/*
 * Runs after the backup app-open ad closes. It detaches the ad's event callback and drops the ad
 * from the manager, tells the manager's close listener once and clears it. It then posts the
 * closed step on the shared main handler two seconds later.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;

import java.util.Objects;

/**
 * TaskRunnable4's case 6, carried here while TaskRunnable4 stays out of the build: the backup
 * app-open ad was closed, its listener told, and the closed state set two seconds later. Point
 * AppOpenEventListener back at {@code new TaskRunnable4(6, this)} once TaskRunnable4 compiles.
 */
public final class BackupAppOpenClosedRunnable implements Runnable {
    /**
     * Must be an AppOpenEventListener, or the cast in run fails.
     */
    public final Object payload;

    public BackupAppOpenClosedRunnable(final Object taskPayload) {
        this.payload = taskPayload;
    }

    @Override
    public void run() {
        // Close path for the backup app open ad; unlike cases 2 and 4, the delayed task is
        // always scheduled here, with no ad type check.
        final AppOpenEventListener eventListener = (AppOpenEventListener) payload;
        final AdManager adManager = eventListener.adWrapper;
        Objects.toString(adManager.listener);

        AppOpenAd appOpenAd = adManager.backupAppOpenAd;
        if (appOpenAd != null) {
            appOpenAd.setAdEventCallback(null);
            adManager.backupAppOpenAd = null;
        }

        final AdCloseListener closeListener = adManager.listener;
        if (closeListener != null) {
            closeListener.onAdClosed();
        }
        // Cleared after the call, so a later close cannot call the same listener again.
        adManager.listener = null;

        AdManager2.getInstance(AdManager2.application).getClass();
        // The delayed step gets the same event listener, so it reaches this same manager's closed
        // handler.
        AdManager2.mainHandler.postDelayed(new AppOpenClosedStateRunnable(eventListener), 2000L);
    }
}
