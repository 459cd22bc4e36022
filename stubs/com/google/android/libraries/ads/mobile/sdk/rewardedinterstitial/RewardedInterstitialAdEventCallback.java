/*
 * Stand-in for Google's next-generation Mobile Ads SDK (an ad service, not served here), written
 * from the launcher's calls: it loads no ads and reports every request as unfilled, as the SDK does
 * when it has no ad to serve.
 */
package com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial;

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentEventCallback;

/** Told the events of a shown RewardedInterstitialAd. */
public interface RewardedInterstitialAdEventCallback extends FullScreenContentEventCallback {
}
