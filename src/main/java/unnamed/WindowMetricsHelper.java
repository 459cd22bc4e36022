/*
 * Reads the current window's bounds and insets from WindowManager.getCurrentWindowMetrics, which
 * exists from API level 30. getWindowState packs the bounds into WindowBounds and the insets,
 * converted by s76.h, into one WindowSnapshot.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;

public final class WindowMetricsHelper {
    public static final WindowMetricsHelper INSTANCE = new WindowMetricsHelper();

    public static Rect getWindowBounds(Activity activity) {
        android.graphics.Rect bounds = activity.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds();
        return bounds;
    }

    public static WindowSnapshot getWindowState(Context context) {
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        // getCurrentWindowMetrics is called twice, so the bounds and insets come from separate
        // queries.
        s76 windowInsets = s76.h(null, windowManager.getCurrentWindowMetrics().getWindowInsets());
        Rect winBounds = windowManager.getCurrentWindowMetrics().getBounds();
        WindowBounds windowBounds = new WindowBounds(winBounds);
        return new WindowSnapshot(windowBounds, windowInsets);
    }

    /**
     * Unlike the static methods, this one is reached through INSTANCE.
     */
    public final s76 getWindowInsets2(Context context) {
        s76 insets = s76.h(null, context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getWindowInsets());
        return insets;
    }
}
