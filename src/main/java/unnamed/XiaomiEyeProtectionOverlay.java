/*
 * Keeps a single instance, built from the context of the first getInstance call. It overrides only
 * the window type and adds refreshView.
 */
package unnamed;

import android.content.Context;
import android.view.WindowManager;

/**
 * The eye protection filter on MIUI 8 before API 25, where an app overlay window is refused: the
 * same filter in a system alert window, which MIUI's popup permission allows.
 */
public final class XiaomiEyeProtectionOverlay extends EyeProtectionOverlay {
    private static XiaomiEyeProtectionOverlay instance;

    private XiaomiEyeProtectionOverlay(Context context) {
        super(context);
    }

    public static synchronized XiaomiEyeProtectionOverlay getInstance(Context context) {
        if (instance == null) {
            // Later calls return this instance and ignore the context they pass.
            instance = new XiaomiEyeProtectionOverlay(context);
        }
        return instance;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected int windowType() {
        return WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
    }

    /** Applies the saved colour strength again to the filter's view. */
    public void refreshView() {
        int strength = android.preference.PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_eye_protection_color", 64);
        // Dividing by 2.55 and truncating turns the default 64 into 25 and 255 into 100 before
        // getOverlayColor.
        overlayView.setBackgroundColor(getOverlayColor((int) (strength / 2.55d)));
    }
}
