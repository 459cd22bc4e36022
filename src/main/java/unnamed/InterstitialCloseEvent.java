/*
 * Routes the shown interstitial's show and dismiss events to its AdManager on the main thread.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;

/** Told the events of its manager's shown interstitial; handles them on the main thread. */
public final class InterstitialCloseEvent implements InterstitialAdEventCallback {
    public final AdManager manager;

    public InterstitialCloseEvent(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdManager.runOnMainThread(manager, manager::onFullScreenShown);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.runOnMainThread(manager, () -> {
            InterstitialAd ad = manager.interstitialAd;
            if (ad != null) {
                // The callback is detached and the ad dropped before onFullScreenClosed runs, so
                // the dismissed ad is not reused and the manager sees no ad held.
                ad.setAdEventCallback(null);
                manager.interstitialAd = null;
            }
            manager.onFullScreenClosed();
        });
    }
}
