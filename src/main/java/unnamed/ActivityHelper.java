/*
 * Two static window set-up steps for an activity; both work on its current window, so they run
 * after the window exists.
 */
package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window set-up run by the launcher's screens before their content is created.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    /** Lets the activity draw the system bar backgrounds so that its theme colours them. */
    public static void setup(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /** Lays the window out under the status and navigation bars, which turn transparent. */
    public static void enableEdgeToEdge(Activity activity) {
        // The decor stops fitting system windows first, and then both bars turn transparent so the
        // content drawn under them shows through.
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        activity.getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        activity.getWindow().setNavigationBarColor(android.graphics.Color.TRANSPARENT);
    }
}
