/*
 * Stand-in for Google's next-generation Mobile Ads SDK (an ad service, not served here), written
 * from the launcher's calls: it loads no ads and reports every request as unfilled, as the SDK does
 * when it has no ad to serve.
 */
package com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoader;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

/** A loaded full-screen ad; the stand-in never loads one. */
public final class RewardedInterstitialAd {
    public static final Companion Companion = new Companion();

    private RewardedInterstitialAdEventCallback adEventCallback;

    private RewardedInterstitialAd() {
    }

    public void setAdEventCallback(RewardedInterstitialAdEventCallback callback) {
        this.adEventCallback = callback;
    }

    /**
     * Empty in this stub, and unreachable because no instance is ever made; the SDK's show
     * presents the ad.
     */
    public void show(Activity activity) {
    }

    public static void load(AdRequest adRequest, AdLoadCallback<RewardedInterstitialAd> callback) {
        AdLoader.loadNothing(adRequest, callback);
    }

    public static final class Companion {
        private Companion() {
        }

        public void load(AdRequest adRequest, AdLoadCallback<RewardedInterstitialAd> callback) {
            RewardedInterstitialAd.load(adRequest, callback);
        }
    }
}
