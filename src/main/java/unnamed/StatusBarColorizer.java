/*
 * Colors the status and navigation bars of a window and sets their light-icon appearance through a
 * controller chosen by API level. Each bar takes its pair's dark color when its dark flag is set
 * and its light color otherwise, and the same flags, inverted, decide whether light bars are
 * requested.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class StatusBarColorizer extends SystemBarStyler {
  @Override
  public void applySystemBarColors(BarColorPair tempStatusBarColorPair, BarColorPair navigationBarColorPair, Window window, View decorView, boolean statusBarDark,
                                    boolean navigationBarDark) {
    // Each getClass call throws NullPointerException on a null argument before the window is
    // touched.
    tempStatusBarColorPair.getClass();
    navigationBarColorPair.getClass();
    window.getClass();
    decorView.getClass();
    WindowDecor.setFitsSystemWindows(window, false);
    window.setStatusBarColor(statusBarDark ? tempStatusBarColorPair.darkColor : tempStatusBarColorPair.lightColor);
    window.setNavigationBarColor(navigationBarDark ? navigationBarColorPair.darkColor : navigationBarColorPair.lightColor);
    ControllerView host = new ControllerView(decorView);
    int sdk = Build.VERSION.SDK_INT;
    BarAppearanceController c;
    // Checks run from the newest level down, so SDK 33 gets the Api30 controller and SDK 21 the
    // base one.
    if (sdk >= 35) {
      c = new BarAppearanceControllerApi35(window, host);
    } else if (sdk >= 30) {
      c = new BarAppearanceControllerApi30(window, host);
    } else if (sdk >= 26) {
      c = new BarAppearanceControllerApi26(window, host);
    } else if (sdk >= 23) {
      c = new BarAppearanceControllerApi23(window, host);
    } else {
      c = new BarAppearanceControllerBase(window, host);
    }
    c.setLightStatusBars(!statusBarDark);
    c.setLightNavigationBars(!navigationBarDark);
  }
}
