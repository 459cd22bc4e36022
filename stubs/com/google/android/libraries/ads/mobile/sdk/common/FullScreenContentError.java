/*
 * Stand-in for Google's next-generation Mobile Ads SDK (an ad service, not served here), written
 * from the launcher's calls: it loads no ads and reports every request as unfilled, as the SDK does
 * when it has no ad to serve.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

/** Why a full-screen ad could not be shown. */
public final class FullScreenContentError {
    private final int code;
    private final String message;

    public FullScreenContentError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
