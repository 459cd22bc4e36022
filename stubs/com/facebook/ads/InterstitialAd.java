/*
 * Stand-in for Facebook's Audience Network SDK (an ad service, not served here), written from the
 * launcher's calls: it has no ad to show.
 */
package com.facebook.ads;

/** A full-screen ad; the stand-in never has one loaded, so show() shows nothing. */
public class InterstitialAd implements Ad {
    public boolean show() {
        return false;
    }
}
