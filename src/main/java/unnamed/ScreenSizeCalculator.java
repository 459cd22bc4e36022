/*
 * Reports the display's full physical size and its height-to-width ratio through a lazily made
 * singleton. getScreenAspectRatio asks the window manager for the default display and passes it to
 * getRealScreenSize. That method picks a cached Point by the system's current orientation, refills
 * it from the display on every call and returns a copy, so the cached points are reused buffers
 * rather than stored results.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

/**
 * The screen's real size and aspect ratio, one cached point per orientation (the screen-size
 * members of the merged BillingEventReporter, which the picker's views call).
 */
public final class ScreenSizeCalculator {
    public static ScreenSizeCalculator instance;
    public Point landscapeSize;
    public Point portraitSize;

    public static ScreenSizeCalculator getInstance() {
        if (instance == null) {
            instance = new ScreenSizeCalculator();
        }
        return instance;
    }

    public float getScreenAspectRatio(Context context) {
        Point screenSize = getRealScreenSize(((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        // Height over width in the current orientation: a 1080×2340 screen gives about 2.17 in
        // portrait and about 0.46 in landscape.
        return (float) screenSize.y / screenSize.x;
    }

    // Portrait and unknown orientations share one cached point, landscape uses the other.
    public Point getRealScreenSize(Display display) {
        int orientation = Resources.getSystem().getConfiguration().orientation;
        switch (orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                if (portraitSize == null) {
                    portraitSize = new Point();
                }
                display.getRealSize(portraitSize);
                // A copy is handed back so a caller that changes it cannot alter the cached point.
                return new Point(portraitSize);

            case Configuration.ORIENTATION_LANDSCAPE:
                if (landscapeSize == null) {
                    landscapeSize = new Point();
                }
                display.getRealSize(landscapeSize);
                return new Point(landscapeSize);

            default:
                // Any other orientation value is logged and then measured into the portrait point.
                Log.e("ScreenSizeCalculator", "Unknown device orientation: " + Resources.getSystem().getConfiguration().orientation);
                if (portraitSize == null) {
                    portraitSize = new Point();
                }
                display.getRealSize(portraitSize);
                return new Point(portraitSize);
        }
    }
}
