/*
 * Stand-in for Facebook's Audience Network SDK (an ad service, not served here), written from the
 * launcher's calls: it has no ad to show, and tells each load so (no fill).
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A full-screen ad of one placement; a load ends in onError with NO_FILL on the main thread. */
public class InterstitialAd implements Ad {
    public static final int NO_FILL = 1001;

    private final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd(AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(this, new AdError(NO_FILL, "No fill for placement " + placementId)));
    }

    public boolean isAdLoaded() {
        return false;
    }

    /**
     * Always false in this stub, as no ad ever loads; the SDK's show returns whether it showed.
     */
    public boolean show() {
        return false;
    }
}
