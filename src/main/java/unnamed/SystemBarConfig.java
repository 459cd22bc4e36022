/*
 * Maps the running API level to a small capability number.
 */
package unnamed;

import android.os.Build;

/** How far the platform lets a window colour its own system bars. */
public final class SystemBarConfig {
    private SystemBarConfig() {
    }

    /** 0: not at all (before API 21); 1: the window draws the bar backgrounds; 2: and it may ask for dark bar icons (API 23). */
    public static int getLevel() {
        // API 23 and up gives 2, API 21 or 22 gives 1, API 19 gives 0.
        if (Build.VERSION.SDK_INT >= 23) {
            return 2;
        }
        return Build.VERSION.SDK_INT >= 21 ? 1 : 0;
    }
}
