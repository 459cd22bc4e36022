/*
 * Runs when an ad has filled. It bumps the daily "daily_req_ad_filled" counter, marks the ad's
 * fallbackPlacement as "suc", and stamps loadedAt with the current time.
 */
package unnamed;

import android.text.TextUtils;

/**
 * TaskRunnable4's case 1, carried here while TaskRunnable4 stays out of the build (its other cases
 * reach into the wallpaper engine, the theme store and the icon masks): an ad that filled is logged
 * and stamped. Point BaseAd.notifyLoaded back at {@code new TaskRunnable4(1, this)} once
 * TaskRunnable4 compiles.
 */
public final class AdFilledRunnable implements Runnable {
    public final Object payload;

    public AdFilledRunnable(final Object taskPayload) {
        this.payload = taskPayload;
    }

    @Override
    public void run() {
        // The payload must be a BaseAd, or this cast throws ClassCastException on whichever thread
        // runs the task.
        final BaseAd baseAd = (BaseAd) payload;

        // Runs when an ad fills; it logs the fill, marks the ad "suc" and stamps loadedAt
        // with the current time.
        AdManager2.incrementDailyCounter(AdManager2.application, "daily_req_ad_filled");
        baseAd.fallbackPlacement = "suc";
        baseAd.toString();
        int i = AdConstants.DEFAULT_VALUE;
        baseAd.loadedAt = System.currentTimeMillis();
        if (TextUtils.equals(baseAd.placement, "setting") || TextUtils.equals(baseAd.placement, "edit_mode")) {
            System.currentTimeMillis();
        }
    }
}
