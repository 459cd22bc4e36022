/*
 * Holds version checks as static booleans, fixed once when the class loads, plus stateless
 * helpers. The helpers set up windows and system-bar icon colour, start activities, convert dp,
 * detect cutouts and build icon bitmaps. The window helpers only add flags or OR bits into the
 * current visibility, so they combine in any order; applyToView is the one that also clears bits.
 * setStatusBarColor and setNavigationBarColor need API 21, the level supportsBarColors tests.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Window and system-bar setup shared by the full-screen activities. */
public final class DeviceFlags {
    /** Whether a window may colour its own status and navigation bars (API 21 and later). */
    public static final boolean supportsBarColors = android.os.Build.VERSION.SDK_INT >= 21;

    /** Whether the device runs Lollipop (API 21) or later. */
    public static final boolean isLollipopOrLater = android.os.Build.VERSION.SDK_INT >= 21;

    /** Whether the platform's PathInterpolator can be used (API 21 and later). */
    public static final boolean usePlatformInterpolator = android.os.Build.VERSION.SDK_INT >= 21;

    /** Whether a tab's radio keeps its default button beside its icon; no build keeps it. */
    public static final boolean keepButtonDrawable = false;

    /** Whether the platform has TextClock (API 17 and later), which keeps its own time. */
    public static final boolean supportsTextClock = android.os.Build.VERSION.SDK_INT >= 17;

    /** Whether the device runs Nougat (API 24) or later. */
    public static final boolean sdkFlag = android.os.Build.VERSION.SDK_INT >= 24;

    /** Whether an ImageView takes a tint list (API 21 and later). */
    public static final boolean supportsTint = android.os.Build.VERSION.SDK_INT >= 21;

    /** Whether media sessions can be listed and followed (API 21 and later). */
    public static final boolean canUseMediaSessions = android.os.Build.VERSION.SDK_INT >= 21;

    /** Whether AnalogClock takes its dial and hands as icons (API 31 and later). */
    public static final boolean canSetClockIcons = android.os.Build.VERSION.SDK_INT >= 31;

    /** Whether AlarmManager tells the next alarm clock (API 21 and later). */
    public static final boolean canReadNextAlarm = android.os.Build.VERSION.SDK_INT >= 21;

    /** Whether TextClock takes a format (API 17 and later). */
    public static final boolean canFormatTextClock = android.os.Build.VERSION.SDK_INT >= 17;

    /**
     * Only static members, so no instance is ever made.
     */
    private DeviceFlags() {
    }

    /** Lets the root view keep its content clear of the system bars. */
    /**
     * MIUI sets a wallpaper only after the theme's own change has settled: the apply screen waits
     * 2 seconds there before setting the theme's wallpaper.
     */
    public static boolean needsApplyDelay() {
        // A MIUI version above zero means MIUI is running; zero or less gives false and no delay.
        return com.torrovex.launcher.util.Themes.getMiuiVersion() > 0;
    }

    public static void setupRootView(View root, boolean fitsSystemWindows) {
        // true makes the view pad its content by the system bar insets; false lets content draw
        // under the bars.
        root.setFitsSystemWindows(fitsSystemWindows);
    }

    /** A transparent status bar, drawn over the window's content. */
    public static void setupStatusBar(Window window) {
        // The window paints its own status bar colour only with this flag set; the transparent
        // colour then lets the content show through.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** A sheet's window laid out under the status bar, whose bars it draws itself. */
    @SuppressWarnings("deprecation")
    public static void setupWindow(Context context, Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // ORing keeps the flags already set. LAYOUT_STABLE keeps the insets steady as bars show or
        // hide, and LAYOUT_FULLSCREEN lays the content out behind the status bar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /** A transparent navigation bar, drawn over the window's content. */
    public static void setupNavigationBar(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Same flag as for the status bar; without it the navigation bar colour would not be drawn
        // by the window.
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    /** Asks for dark status and navigation bar icons on a light window (light true), or light icons. */
    @SuppressWarnings("deprecation")
    public static void applyToView(View view, boolean light) {
        int flags = view.getSystemUiVisibility();
        // Both light-bar flags are switched together, so status and navigation icons always match.
        int lightBars = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        // light true ORs both bits in; light false masks them out with ~lightBars. Every other
        // flag is left as it was.
        view.setSystemUiVisibility(light ? flags | lightBars : flags & ~lightBars);
    }

    /** Starts the activity, from outside an activity in a new task; false when nothing can take the intent. */
    public static boolean startActivitySafely(Context context, Intent intent) {
        // Any context other than an activity, such as the application or a service, needs
        // FLAG_ACTIVITY_NEW_TASK or startActivity throws. The flag is added to the caller's own
        // intent object.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Catching RuntimeException covers ActivityNotFoundException and SecurityException, which
        // both become false instead of a crash.
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Light status and navigation bar icons over a dark bar (darkBackground true), dark icons over a light one. */
    public static void updateSystemBarIcons(Activity activity, boolean darkBackground) {
        // Only SystemBarConfig levels 2 and above change the icons; lower levels leave the
        // window's flags untouched.
        if (SystemBarConfig.getLevel() >= 2) {
            // The argument is inverted: a dark background needs light icons, so light is false and
            // the light-bar bits are cleared.
            applyToView(activity.getWindow().getDecorView(), !darkBackground);
        }
    }

    /** dp in px at the given metrics, rounded. */
    public static int dpToPx(float dp, android.util.DisplayMetrics metrics) {
        // applyDimension multiplies dp by metrics.density: 10 dp at density 2.625 is 26.25, which
        // rounds to 26.
        return Math.round(android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    /** Whether the app pickers list apps through LauncherApps (API 21 and later) rather than the launcher intent. */
    public static final boolean useLauncherApps = android.os.Build.VERSION.SDK_INT >= 21;

    /** Whether the built-in display has a cutout, as the platform's configuration describes it. */
    public static boolean hasNotch() {
        // The cutout configuration exists only from API 28, so earlier devices always report none.
        if (android.os.Build.VERSION.SDK_INT < 28) {
            return false;
        }
        android.content.res.Resources system = android.content.res.Resources.getSystem();
        // getIdentifier returns 0 for a missing resource. The id check stops getString from being
        // called with 0, which would throw.
        int id = system.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
        // A non-empty string describes the cutout's shape; an empty one means the device declares
        // no cutout.
        return id != 0 && !android.text.TextUtils.isEmpty(system.getString(id));
    }

    /** Whether a detail screen starts its enter transition only once its preview list is laid out. */
    public static final boolean isPreDrawEnabled = android.os.Build.VERSION.SDK_INT >= 21;

    /** An app's icon as a bitmap of the launcher's icon size. */
    public static android.graphics.Bitmap toBitmap(android.graphics.drawable.Drawable icon, Context context) {
        // All sizing is left to Utilities.createIconBitmap.
        return com.torrovex.launcher.Utilities.createIconBitmap(icon, context);
    }
}
