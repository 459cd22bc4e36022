/*
 * Stand-in for Facebook's Audience Network SDK (an ad service, not served here), written from the
 * launcher's calls: it has no ad to show.
 */
package com.facebook.ads;

/** Why an ad could not be loaded. */
public class AdError {
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
