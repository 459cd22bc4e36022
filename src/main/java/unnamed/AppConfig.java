/*
 * Holds two process-wide static flags that the ad code reads; they are plain mutable fields, so a
 * change at run time affects every later read.
 */
package unnamed;

/**
 * Switches of the ad code. debug: Google's ads SDK is used; AdManager loads and shows its units,
 * and AdManager2 keeps the "admob" units of the config and starts MobileAds, only while it is set.
 * deviceWorkarounds: the app-open ad's realme and screen-off handling is on.
 */
public final class AppConfig {
    public static boolean debug = true;
    public static boolean deviceWorkarounds = true;

    private AppConfig() {
    }
}
