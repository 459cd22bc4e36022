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

    /** The window may colour its own system bars (Android 5 and later). */
    public static final boolean supportsBarColors = android.os.Build.VERSION.SDK_INT >= 21;

    /** Dark status bar icons over a light background, light ones over a dark background. */
    public static void updateSystemBarIcons(android.app.Activity activity, boolean darkBackground) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkBackground) {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
