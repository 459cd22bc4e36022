/*
 * Routes an interstitial load result to its AdManager on the main thread, storing or clearing the
 * manager's ad.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;

/** Told the result of an interstitial request of its manager; handles it on the main thread. */
public final class InterstitialLoadListener implements AdLoadCallback<InterstitialAd> {
    public final AdManager manager;

    public InterstitialLoadListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        AdManager.runOnMainThread(manager, () -> {
            manager.interstitialAd = ad;
            // The event callback is attached before onAdsLoaded, so it is in place for any show
            // that follows.
            ad.setAdEventCallback(manager.interstitialCallback);
            manager.onAdsLoaded();
        });
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        AdManager.runOnMainThread(manager, () -> {
            // A failed load leaves no old ad behind before onNoFill runs.
            manager.interstitialAd = null;
            manager.onNoFill(adError);
        });
    }
}
