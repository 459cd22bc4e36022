/*
 * Holds the last loaded ad config text behind a lock, and decides whether an interstitial may be
 * shown. All counters and times live in the "damixgg_pref" preferences. canShow reads them;
 * onAdShown records the time of each show.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.torrovex.launcher.util.Themes;

/**
 * The ad config text last loaded (read under configLock), and when an interstitial may be shown:
 * over a live screen, to a user who has not bought prime, within the day's show limit and not
 * sooner than the config's gap after the last one ("ad_show_interval_s", 60 s unless set).
 */
public final class AdSettings {
    public static final Object configLock = new Object();
    public static String config = "";

    private AdSettings() {
    }

    public static boolean canShow(Activity activity) {
        // A null, finishing or destroyed activity, or a prime user, rules out any show before
        // preferences are read.
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || Themes.isPrimeUser(activity)) {
            return false;
        }
        android.content.SharedPreferences prefs = activity.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        // The cap defaults to 80: once daily_show_ad reaches 80, no more ads are shown.
        if (prefs.getInt("daily_show_ad", 0) >= prefs.getInt("ad_show_max", 80)) {
            return false;
        }
        // Seconds are turned into milliseconds as a long: the default 60 gives 60000 ms.
        long gap = prefs.getInt("ad_show_interval_s", 60) * 1000L;
        // With no recorded show the default of -1 makes the gap huge, so the first show passes;
        // after a show at t, the next one passes from t + 60000 ms.
        return System.currentTimeMillis() - prefs.getLong("last_show_ad_time", -1L) >= gap;
    }

    /** Records the time of the show that just happened, which the next canShow measures from. */
    public static void onAdShown(Activity activity) {
        activity.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).edit()
                .putLong("last_show_ad_time", System.currentTimeMillis()).apply();
    }
}
