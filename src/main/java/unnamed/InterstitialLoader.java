/*
 * Loads an interstitial ad through the Google Mobile Ads SDK for the given request. When gt0.b is
 * set, it logs an error and returns null instead, so callers must handle a null result.
 */
package unnamed;

import dramerex.dr2;
import dramerex.fb0;
import dramerex.gt0;
import dramerex.md0;
import dramerex.yl2;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

public final class InterstitialLoader {
    public static yl2 loadInterstitial(AdRequest adRequest) {
        if (!gt0.b) {
            fb0 clientApi = ((fb0) gt0.a.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.")).c;
            dr2 type = dr2.INTERSTITIAL;
            // The request is passed twice and the type is fixed to INTERSTITIAL; the result is
            // whatever .i.get() yields, cast to yl2.
            return (yl2) new md0(clientApi, adRequest, adRequest, type, false, false).i.get();
        }
        ErrorLogger.logError("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.");
        return null;
    }
}
