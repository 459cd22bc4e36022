/*
 * Stand-in for Google's next-generation Mobile Ads SDK (an ad service, not served here), written
 * from the launcher's calls: it loads no ads and reports every request as unfilled, as the SDK does
 * when it has no ad to serve.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

/** The kinds of ad a request asks for. */
public enum AdFormat {
    BANNER, APP_OPEN_AD, ICON, INTERSTITIAL, NATIVE, REWARDED, REWARDED_INTERSTITIAL
}
