/*
 * On load it stores the ad in the manager, attaches the manager's rewardedCallback and then
 * reports the load. On failure it clears any stored ad before reporting no fill. Both paths run
 * inside runOnMainThread, so each field write and its report happen together in one block.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd;

/** Told the result of a rewarded interstitial request of its manager; handles it on the main thread. */
public final class RewardedInterstitialLoadListener implements AdLoadCallback<RewardedInterstitialAd> {
    public final AdManager manager;

    public RewardedInterstitialLoadListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd ad) {
        AdManager.runOnMainThread(manager, () -> {
            manager.rewardedInterstitialAd = ad;
            ad.setAdEventCallback(manager.rewardedCallback);
            manager.onAdsLoaded();
        });
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        AdManager.runOnMainThread(manager, () -> {
            // Drops any earlier ad, so the manager never holds one after a failed request.
            manager.rewardedInterstitialAd = null;
            manager.onNoFill(adError);
        });
    }
}
