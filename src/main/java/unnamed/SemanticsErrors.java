/*
 * Static ad helpers: saveConfig writes the fetched config to a file in the external cache, and the
 * others read or write one private preference file. canShowAppOpen and onAppOpenShown form a pair,
 * the first comparing now with the time the second last stored.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/** Hooks of the ad manager. */
public final class SemanticsErrors {
    /** Where the ad config is fetched from (BootTask case 2); empty: no config server is set. */
    public static String configUrl = "";

    private SemanticsErrors() {
    }

    /** Keeps the fetched ad config where ConfigLoadTask reads it: <external cache>/da_cache/da_mix.json. */
    public static void saveConfig(Context context, String config) throws java.io.IOException {
        java.io.File cacheDir = context.getExternalCacheDir();
        // With no external cache dir, or a null or empty config, nothing is written and any
        // earlier file stays.
        if (cacheDir == null || config == null || config.isEmpty()) {
            return;
        }
        java.io.File dir = new java.io.File(cacheDir, "da_cache");
        dir.mkdirs();
        // Files.write replaces an earlier file's contents; any I/O failure reaches the caller as
        // IOException.
        java.nio.file.Files.write(new java.io.File(dir, "da_mix.json").toPath(),
                config.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** An ad screen was created; the ad SDKs that would track it are not rebuilt here. */
    public static void onActivityCreated(Activity activity) {
    }

    /** The least time between two requests of one ad unit, from the ad config ("ad_req_interval_s", 30 s unless set). */
    public static int getLoadIntervalSeconds(Context context) {
        return context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).getInt("ad_req_interval_s", 30);
    }

    /** An app-open ad shows at most once in the config's gap ("openapp_ad_interval_min", 30 minutes unless set). */
    public static boolean canShowAppOpen(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        // Minutes to milliseconds in long arithmetic: the default 30 becomes 1,800,000.
        long gap = prefs.getInt("openapp_ad_interval_min", 30) * 60000L;
        // With nothing stored, the -1 default makes the difference larger than any gap, so the
        // first app-open ad is allowed.
        return System.currentTimeMillis() - prefs.getLong("openapp_ad_last_show", -1L) >= gap;
    }

    public static void onAppOpenShown(Context context) {
        context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).edit().putLong("openapp_ad_last_show", System.currentTimeMillis()).apply();
    }
}
