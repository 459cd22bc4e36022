package unnamed;

import android.view.View;

/** Device and window flag helpers. */
public final class DeviceFlags {
    private DeviceFlags() {
    }

    /** Asks for dark status and navigation bar icons on a light window (light true), or light icons. */
    @SuppressWarnings("deprecation")
    public static void applyToView(View view, boolean light) {
        int flags = view.getSystemUiVisibility();
        int lightBars = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        view.setSystemUiVisibility(light ? flags | lightBars : flags & ~lightBars);
    }
}
