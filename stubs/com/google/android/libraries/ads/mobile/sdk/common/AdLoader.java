/*
 * Stand-in for Google's next-generation Mobile Ads SDK (an ad service, not served here), written
 * from the launcher's calls: it loads no ads and reports every request as unfilled, as the SDK does
 * when it has no ad to serve.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

import android.os.Handler;
import android.os.Looper;

/**
 * The stand-in's one load: no ad network answers here, so each request ends in onAdFailedToLoad
 * with NO_FILL, told on the main thread after the caller's work, as the SDK tells it asynchronously.
 * requests() counts the requests made, so a run can tell whether the app asked for ads.
 */
public final class AdLoader {
    private static int requests;

    private AdLoader() {
    }

    /**
     * Never calls onAdLoaded in this stub; the SDK calls it when a request fills.
     */
    public static <T> void loadNothing(AdRequest request, AdLoadCallback<T> callback) {
        requests++;
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(
                new LoadAdError(LoadAdError.NO_FILL, "No fill for ad unit " + request.getAdUnitId())));
    }

    public static int requests() {
        return requests;
    }
}
