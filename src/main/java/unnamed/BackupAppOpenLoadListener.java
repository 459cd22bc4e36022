/*
 * Records the result of the manager's backup app-open ad request on that manager. Each outcome is
 * posted through AdManager.runOnMainThread before the backup fields are written, so those writes
 * happen on the main thread. Each outcome also bumps one daily counter: filled on success, not
 * filled on failure.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

/**
 * Told the result of the request of its manager's backup app-open unit, which keeps its own status
 * and load time; handles it on the main thread.
 */
public final class BackupAppOpenLoadListener implements AdLoadCallback<AppOpenAd> {
    public final AdManager manager;

    public BackupAppOpenLoadListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        AdManager.runOnMainThread(manager, () -> {
            manager.backupAppOpenAd = ad;
            manager.backupStatus = "suc";
            // The load time is stamped only on success; a failure leaves the earlier load time in
            // place.
            manager.backupLoadTime = System.currentTimeMillis();
            AdManager2.incrementDailyCounter(AdManager2.application, "daily_req_ad_filled");
        });
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        AdManager.runOnMainThread(manager, () -> {
            manager.backupAppOpenAd = null;
            manager.backupStatus = "fail";
            AdManager2.incrementDailyCounter(AdManager2.application, "daily_req_ad_no_filled");
        });
    }
}
