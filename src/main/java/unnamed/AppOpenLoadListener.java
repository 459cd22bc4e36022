/*
 * Receives the result of the app-open request, which may arrive off the main thread, and handles
 * both outcomes on the main thread. Success stores the ad and reports it loaded; failure clears
 * the ad and reports no fill with the error.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

/** Told the result of the request of its manager's app-open unit; handles it on the main thread. */
public final class AppOpenLoadListener implements AdLoadCallback<AppOpenAd> {
    public final AdManager manager;

    public AppOpenLoadListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        AdManager.runOnMainThread(manager, () -> {
            manager.appOpenAd = ad;
            manager.onAdsLoaded();
        });
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        AdManager.runOnMainThread(manager, () -> {
            // Cleared so that no ad from an earlier load stays on the manager after this failure.
            manager.appOpenAd = null;
            manager.onNoFill(adError);
        });
    }
}
