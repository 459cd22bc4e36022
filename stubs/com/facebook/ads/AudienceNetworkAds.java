/*
 * Stand-in for Facebook's Audience Network SDK (an ad service, not served here), written from the
 * launcher's calls: it has no ad to show, and tells each load so (no fill).
 */
package com.facebook.ads;

import android.content.Context;

/** Starts the SDK; the stand-in has nothing to start and counts as started once asked. */
public final class AudienceNetworkAds {
    private static boolean initialized;

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }
}
