/*
 * Stand-in for Facebook's Audience Network SDK (an ad service, not served here), written from the
 * launcher's calls: it has no ad to show, and tells each load so (no fill).
 */
package com.facebook.ads;

/** Told the result of loading an ad. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    default void onAdLoaded(Ad ad) {
    }
}
