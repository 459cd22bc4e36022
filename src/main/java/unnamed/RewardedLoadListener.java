/*
 * Handles a plain rewarded ad: on load it stores the ad and reports, and on failure it nulls the
 * ad before reporting no fill. Both paths run inside runOnMainThread, and no event callback is
 * attached here, unlike the interstitial listener.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;

/** Told the result of a rewarded ad request of its manager; handles it on the main thread. */
public final class RewardedLoadListener implements AdLoadCallback<RewardedAd> {
    public final AdManager owner;

    public RewardedLoadListener(AdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        AdManager.runOnMainThread(owner, () -> {
            owner.rewardedAd = ad;
            owner.onAdsLoaded();
        });
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        AdManager.runOnMainThread(owner, () -> {
            owner.rewardedAd = null;
            owner.onNoFill(adError);
        });
    }
}
