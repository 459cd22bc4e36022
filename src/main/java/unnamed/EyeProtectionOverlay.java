/*
 * getInstance keeps one lazily made instance, whose view, window manager and layout parameters
 * initView fills on the first show. isShowing tracks whether the view is in the window manager, so
 * show and hide can be called repeatedly without adding or removing the view twice. The window
 * takes neither focus nor touches, so input passes to the apps beneath.
 */
package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;

/**
 * The eye protection filter: a full-screen window over all apps, tinted amber by the saved colour
 * strength and dimmed by the saved brightness. One instance for the process.
 */
public class EyeProtectionOverlay {
    private static EyeProtectionOverlay instance;
    public final Context context;
    public View overlayView;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public boolean isShowing;
    public boolean timingMode;

    protected EyeProtectionOverlay(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized EyeProtectionOverlay getInstance(Context context) {
        // The first caller's context wins; contexts passed later are ignored.
        if (instance == null) {
            instance = new EyeProtectionOverlay(context);
        }
        return instance;
    }

    /** An amber filter whose alpha follows the strength percentage (0..100). */
    public static int getOverlayColor(int percent) {
        // The alpha is clamped to 0..255: 50 gives 50 * 255 / 100 = 127, so the colour is
        // 0x7FB46414, and 150 clamps to 255.
        int alpha = Math.min(255, Math.max(0, percent * 255 / 100));
        return (alpha << 24) | 0x00B46414;
    }

    public void initView() {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        overlayView = new View(context);
        int strength = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_eye_protection_color", 64);
        // The saved strength is on a 0..255 scale and is turned into a percent: the default 64
        // gives 25, which getOverlayColor maps back to alpha 63.
        overlayView.setBackgroundColor(getOverlayColor((int) (strength / 2.55d)));
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                windowType(),
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                PixelFormat.TRANSLUCENT);
        // With the default brightness of 0, FLAG_DIM_BEHIND dims nothing.
        layoutParams.dimAmount = PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_eye_protection_brightness", 0.0f);
    }

    /** The overlay's window type: an app overlay, which needs the draw-over-apps permission. */
    protected int windowType() {
        return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    }

    public void show() {
        if (overlayView == null || windowManager == null || layoutParams == null) {
            initView();
        }
        if (!isShowing) {
            windowManager.addView(overlayView, layoutParams);
            isShowing = true;
        }
    }

    public void hide() {
        if (isShowing) {
            windowManager.removeView(overlayView);
            isShowing = false;
        }
    }

    /** In timing mode the filter shows only inside the saved start..end window. */
    public void applyTiming() {
        // This only ever shows the filter; nothing here hides it when the check fails.
        if (timingMode && TimeStorage.isEyeProtectionEnabled(context)) {
            show();
        }
    }
}
