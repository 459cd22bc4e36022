/*
 * Passes the show event straight to the manager. On dismissal it first detaches the event callback
 * and drops the manager's reference to the ad, then reports the close, so the manager holds no ad
 * by the time it hears of the close.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAdEventCallback;

/** Told the events of its manager's shown rewarded interstitial; handles them on the main thread. */
public final class RewardedInterstitialCloseEvent implements RewardedInterstitialAdEventCallback {
    public final AdManager manager;

    public RewardedInterstitialCloseEvent(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdManager.runOnMainThread(manager, manager::onFullScreenShown);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.runOnMainThread(manager, () -> {
            RewardedInterstitialAd ad = manager.rewardedInterstitialAd;
            if (ad != null) {
                // The null check covers a dismissal that arrives after the ad was already cleared;
                // detaching the callback stops any later event from the spent ad reaching the
                // manager.
                ad.setAdEventCallback(null);
                manager.rewardedInterstitialAd = null;
            }
            manager.onFullScreenClosed();
        });
    }
}
