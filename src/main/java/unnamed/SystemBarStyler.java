/*
 * Applies status and navigation bar colors, and their icon appearance, to a window from two
 * BarStyle values. A style mode of 0 makes that bar's color 0. Otherwise the flags choose between
 * alternateColor and defaultColor. An insets controller matching the running SDK level then sets
 * the light-bar appearance for status unless forceOverScrolled, and for navigation unless
 * isGestureNavigationMode.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class SystemBarStyler extends SystemBarStylerBase {
    @Override
    public void setUp(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean forceOverScrolled, boolean isGestureNavigationMode) {
        int i;
        InsetsControllerImpl controller;
        statusBarStyle.getClass();
        navigationBarStyle.getClass();
        // Holds the navigation bar's mode, tested against 0 in the same way as the status mode.
        int colorLuminance = navigationBarStyle.mode;
        window.getClass();
        view.getClass();
        AdUtils.setLightStatusBar(window, false);
        if (statusBarStyle.mode == 0) {
            i = 0;
        } else {
            i = forceOverScrolled ? statusBarStyle.alternateColor : statusBarStyle.defaultColor;
        }
        window.setStatusBarColor(i);
        window.setNavigationBarColor(colorLuminance == 0 ? 0 : isGestureNavigationMode ? navigationBarStyle.alternateColor : navigationBarStyle.defaultColor);
        window.setStatusBarContrastEnforced(false);
        // Navigation bar contrast is enforced only when that bar's mode is 0.
        window.setNavigationBarContrastEnforced(colorLuminance == 0);
        ItemClickListener insetsController = new ItemClickListener(view);
        int sdkInt = Build.VERSION.SDK_INT;
        // Picks the newest controller variant at or below the running SDK. For example, SDK 33
        // gets the 30 variant.
        if (sdkInt >= 35) {
            controller = new InsetsControllerImpl35(window, insetsController);
        } else if (sdkInt >= 30) {
            controller = new InsetsControllerImpl30(window, insetsController);
        } else if (sdkInt >= 26) {
            controller = new InsetsControllerImpl26(window, insetsController);
        } else if (sdkInt >= 23) {
            controller = new InsetsControllerImpl23(window, insetsController);
        } else {
            controller = new InsetsControllerImplBase(window, insetsController);
        }
        controller.setLightStatusBars(!forceOverScrolled);
        // true ^ isGestureNavigationMode is simply its negation.
        controller.setLightNavigationBars(true ^ isGestureNavigationMode);
    }
}
