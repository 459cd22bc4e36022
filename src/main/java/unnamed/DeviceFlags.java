package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Window and system-bar setup shared by the full-screen activities. */
public final class DeviceFlags {
    private DeviceFlags() {
    }

    /** Lets the root view keep its content clear of the system bars. */
    public static void setupRootView(View root, boolean fitsSystemWindows) {
        root.setFitsSystemWindows(fitsSystemWindows);
    }

    /** A transparent status bar, drawn over the window's content. */
    public static void setupStatusBar(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** A transparent navigation bar, drawn over the window's content. */
    public static void setupNavigationBar(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }
}
