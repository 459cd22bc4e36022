/*
 * Forwards app-open ad events from the Google Mobile Ads SDK to the ad wrapper. Each callback
 * wraps its event, with any error or paid value, in a small task object and passes it with the
 * wrapper to AdManager.runOnMainThread. No callback does its work directly, so every reaction
 * happens where that helper schedules it.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;

public final class AppOpenEventListener implements AppOpenAdEventCallback {
    /**
     * The wrapper passed to every runOnMainThread call; it is set once and never replaced.
     */
    public final AdManager adWrapper;

    public AppOpenEventListener(AdManager adManager) {
        this.adWrapper = adManager;
    }

    @Override
    public final void onAdClicked() {
        CallbackTask task = new CallbackTask(this, 5);
        AdManager.runOnMainThread(this.adWrapper, task);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Dismiss and show events get their own runnable types bound to this listener, not the
        // int-selected task classes the other callbacks use.
        BackupAppOpenClosedRunnable task = new BackupAppOpenClosedRunnable(this);
        AdManager.runOnMainThread(this.adWrapper, task);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(FullScreenContentError fullScreenContentError) {
        ErrorTask task = new ErrorTask(3, this, fullScreenContentError);
        AdManager.runOnMainThread(this.adWrapper, task);
    }

    @Override
    public final void onAdImpression() {
        IndexedAction action = new IndexedAction(1);
        AdManager.runOnMainThread(this.adWrapper, action);
    }

    @Override
    public final void onAdPaid(AdValue adValue) {
        ValueTask task = new ValueTask(adValue, 1);
        AdManager.runOnMainThread(this.adWrapper, task);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        BackupAppOpenShownRunnable task = new BackupAppOpenShownRunnable(this);
        AdManager.runOnMainThread(this.adWrapper, task);
    }
}
