/*
 * Static copy of the display metrics: density stays 1 and the sizes stay 0 until init runs, and
 * each init call overwrites all three with the context's current values.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/** The screen's density and size in pixels, read by init from the context's display. */
public final class ScreenInfo {
    public static float density = 1f;
    public static int width;
    public static int height;

    private ScreenInfo() {
    }

    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    /** A screen of this height-to-width ratio is taller than 16:9 (18:9, 19.5:9 and the like). */
    public static boolean isTallAspect(float ratio) {
        // The cut-off is 16/9 plus 0.01, about 1.788: 2340/1080 is about 2.17 and counts as tall,
        // while exactly 16:9 (1.778) does not.
        return ratio > 16f / 9f + 0.01f;
    }
}
