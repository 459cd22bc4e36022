/*
 * Stand-in for Google's next-generation Mobile Ads SDK (an ad service, not served here), written
 * from the launcher's calls: it loads no ads and reports every request as unfilled, as the SDK does
 * when it has no ad to serve.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

/** Told the events of a full-screen ad while it is shown. */
public interface FullScreenContentEventCallback {
    default void onAdShowedFullScreenContent() {
    }

    default void onAdDismissedFullScreenContent() {
    }

    default void onAdFailedToShowFullScreenContent(FullScreenContentError fullScreenContentError) {
    }

    default void onAdImpression() {
    }

    default void onAdClicked() {
    }

    default void onAdPaid(AdValue adValue) {
    }
}
