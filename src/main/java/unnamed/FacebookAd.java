/*
 * fallbackPlacement serves as the load status: it becomes "loading" on load and "fail" on error.
 * Only "suc" together with a loaded, non-stale ad counts as ready.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;

/** An "fb" unit: an interstitial of Facebook's Audience Network. */
public final class FacebookAd extends BaseAd implements AdListener {
    public InterstitialAd interstitialAd;

    @Override
    public boolean isReady() {
        return interstitialAd != null && interstitialAd.isAdLoaded() && TextUtils.equals(fallbackPlacement, "suc") && !isStale();
    }

    @Override
    public Object getAdObject() {
        return isReady() ? interstitialAd : null;
    }

    @Override
    public void load(Context context) {
        // A load already in flight or a ready ad makes load do nothing, so at most one request
        // runs at a time.
        if (TextUtils.equals(fallbackPlacement, "loading") || isReady()) {
            return;
        }
        fallbackPlacement = "loading";
        // expiresAt is stamped with the request's start time.
        expiresAt = System.currentTimeMillis();
        interstitialAd = new InterstitialAd(context.getApplicationContext(), placementId);
        interstitialAd.loadAd(this);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The failed ad is dropped so the next load starts a fresh one, and the day's
        // unfilled-request count grows by one.
        interstitialAd = null;
        fallbackPlacement = "fail";
        AdManager2.incrementDailyCounter(AdManager2.application, "daily_req_ad_no_filled");
    }
}
