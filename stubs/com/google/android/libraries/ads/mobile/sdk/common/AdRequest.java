/*
 * Stand-in for Google's next-generation Mobile Ads SDK (an ad service, not served here), written
 * from the launcher's calls: it loads no ads and reports every request as unfilled, as the SDK does
 * when it has no ad to serve.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

/** A request for an ad of one ad unit. */
public final class AdRequest {
    private final String adUnitId;

    private AdRequest(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public static final class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public AdRequest build() {
            return new AdRequest(adUnitId);
        }
    }
}
