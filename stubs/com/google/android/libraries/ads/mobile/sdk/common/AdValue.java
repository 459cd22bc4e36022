/*
 * Stand-in for Google's next-generation Mobile Ads SDK (an ad service, not served here), written
 * from the launcher's calls: it loads no ads and reports every request as unfilled, as the SDK does
 * when it has no ad to serve.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

/** What an ad impression earned. */
public final class AdValue {
    private final long valueMicros;
    private final String currencyCode;

    public AdValue(long valueMicros, String currencyCode) {
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
