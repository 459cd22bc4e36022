/*
 * Static slot that starts null and is never set in this class.
 */
package unnamed;

/** The app picker's set-up: the settings handed over by the app that opens it (none hands any: null). */
public final class SelectAppsSetup {
    public static SelectAppsConfig config;

    private SelectAppsSetup() {
    }
}
