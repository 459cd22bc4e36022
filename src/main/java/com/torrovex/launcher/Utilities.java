/*
 * Gathers static helpers that unrelated parts of the launcher call on their own: build and flavour
 * flags, dp-to-pixel conversion, icon bitmap sizing and shape measuring, system lookups and
 * accessibility announcements. The icon helpers all size to the device profile's iconBitmapSize.
 * The two shape rules share one pixel scan, visibleFill. No state is kept beyond the constants and
 * the main-thread executor.
 */
package com.torrovex.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.torrovex.launcher.util.LooperExecutor;

import java.lang.reflect.Method;

/** Helpers and build facts that the launcher's parts share. */
public final class Utilities {

    /**
     * Each flag is fixed when the class loads, from the running SDK level. For example, a device
     * at SDK 30 has ATLEAST_R true, and ATLEAST_S and ATLEAST_T false.
     */
    public static final boolean ATLEAST_LOLLIPOP = Build.VERSION.SDK_INT >= 21;
    public static final boolean ATLEAST_MARSHMALLOW = Build.VERSION.SDK_INT >= 23;
    public static final boolean ATLEAST_NOUGAT_MR1 = Build.VERSION.SDK_INT >= 25;
    public static final boolean ATLEAST_OREO_1 = Build.VERSION.SDK_INT >= 27;
    public static final boolean ATLEAST_R = Build.VERSION.SDK_INT >= 30;
    public static final boolean ATLEAST_S = Build.VERSION.SDK_INT >= 31;
    public static final boolean ATLEAST_T = Build.VERSION.SDK_INT >= 33;

    /** This build is the Oreo launcher (package com.welrovan.oreo); the other flavours are off. */
    public static final boolean IS_O_LAUNCHER = true;
    public static final boolean IS_P_LAUNCHER = false;
    public static final boolean IS_GS8_LAUNCHER = false;
    public static final boolean IS_GN8_LAUNCHER = false;
    public static final boolean IS_RR_LAUNCHER = false;
    public static final boolean IS_PARALLAX_LAUNCHER = false;

    /**
     * Lowercasing in the root locale keeps the match independent of the device language.
     * "userdebug" contains "debug" and "eng" matches exactly, so both give true; "user" gives
     * false.
     */
    public static final boolean IS_DEBUG_DEVICE = Build.TYPE.toLowerCase(java.util.Locale.ROOT).contains("debug")
            || Build.TYPE.toLowerCase(java.util.Locale.ROOT).equals("eng");

    /** Runs tasks on the main thread. */
    public static final LooperExecutor MAIN_EXECUTOR = new LooperExecutor(Looper.getMainLooper());

    private Utilities() {
    }

    public static int pxFromDp(float size, DisplayMetrics metrics) {
        // applyDimension multiplies by the display density and Math.round rounds half up. So
        // 10.3dp at density 1.5 gives 15.45, then 15 pixels.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, metrics));
    }

    public static int pxFromDp(int size, DisplayMetrics metrics) {
        return pxFromDp((float) size, metrics);
    }

    /** Whether the device shows a navigation bar, as the framework's config says. */
    public static boolean hasNavBar(Resources resources) {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        // getIdentifier returns 0 when the framework has no such resource, so a missing config
        // reads as no navigation bar instead of throwing.
        return id > 0 && resources.getBoolean(id);
    }

    /** Draws the drawable into a bitmap of the launcher's icon size. */
    public static Bitmap createIconBitmap(Drawable icon, Context context) {
        int size = LauncherAppState.getIDP(context).iconBitmapSize;
        if (icon instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) icon).getBitmap();
            // A bitmap already at the icon size is returned as the same object, so the caller
            // shares it with the drawable.
            if (bitmap != null && bitmap.getWidth() == size && bitmap.getHeight() == size) {
                return bitmap;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // This changes the bounds of the drawable passed in; they stay at the icon size after the
        // call.
        icon.setBounds(0, 0, size, size);
        icon.draw(canvas);
        canvas.setBitmap(null);
        return bitmap;
    }

    public static Bitmap createIconBitmap(BitmapDrawable icon, Context context) {
        return createIconBitmap((Drawable) icon, context);
    }

    /** Scales a bitmap to the launcher's icon size, when it is of another size. */
    public static Bitmap resampleIconBitmap(Bitmap bitmap, Context context) {
        int size = LauncherAppState.getIDP(context).iconBitmapSize;
        // An exact size match returns the input bitmap itself. Any other size gets a new bitmap
        // from createScaledBitmap with filtering on.
        if (bitmap.getWidth() == size && bitmap.getHeight() == size) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, size, size, true);
    }

    /**
     * How a theme mask treats an icon: {1 when its visible pixels fill at least nine tenths of
     * their bounds (a filled shape the mask may enlarge and cut), else 0; that filled share; the
     * scale that makes those bounds fill the icon; the colour of the backdrop an unfilled icon is
     * drawn on (white)}.
     */
    public static float[] isHUAWEIRuleAndScaleIcon(Bitmap icon) {
        // Example, in a 100 by 100 icon: a fully opaque 80 by 80 square fills its bounds, so the
        // result is {1, 1.0, 1.25, white}. A disc of diameter 80 covers about 5027 of 6400 pixels,
        // a share near 0.79, so its first element is 0.
        float[] fill = visibleFill(icon);
        // Color.WHITE is the int -1, which a float holds exactly, so a caller that casts the
        // fourth element back to int gets the colour again.
        return new float[]{fill[0] >= 0.9f ? 1f : 0f, fill[0], fill[1], android.graphics.Color.WHITE};
    }

    /**
     * {1 when the icon is a filled shape (as in isHUAWEIRuleAndScaleIcon) that a mask may cut,
     * else 0.8, the size it is drawn at uncut; its filled share}.
     */
    public static float[] isIOSRuleAndScaleIcon(Bitmap icon) {
        float[] fill = visibleFill(icon);
        return new float[]{fill[0] >= 0.9f ? 1f : 0.8f, fill[0]};
    }

    /** The share of the visible bounds that visible pixels cover, and the scale that makes the bounds fill the icon. */
    private static float[] visibleFill(Bitmap icon) {
        int width = icon.getWidth();
        int height = icon.getHeight();
        int[] pixels = new int[width * height];
        // getPixels fills ARGB ints row by row with a stride of the width. Index i therefore lies
        // at column i % width and row i / width.
        icon.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width, top = height, right = -1, bottom = -1, visible = 0;
        for (int i = 0; i < pixels.length; i++) {
            // The top byte is the alpha. A pixel counts only above 40, so faint pixels at alpha 40
            // or less never widen the bounds.
            if ((pixels[i] >>> 24) > 40) {
                int x = i % width, y = i / width;
                left = Math.min(left, x);
                right = Math.max(right, x);
                top = Math.min(top, y);
                // Rows are scanned in increasing order, so the last visible pixel always has the
                // lowest row and bottom needs no max.
                bottom = y;
                visible++;
            }
        }
        // With no visible pixel the bounds were never set. A share of 0 and a neutral scale of 1
        // avoid dividing by them.
        if (visible == 0) {
            return new float[]{0f, 1f};
        }
        int boundsWidth = right - left + 1, boundsHeight = bottom - top + 1;
        // Example: visible bounds of 60 by 80 in a 100 by 100 icon give min(1.67, 1.25) = 1.25.
        // The larger ratio would push the taller side past the edge.
        return new float[]{visible / (float) (boundsWidth * boundsHeight),
                Math.min(width / (float) boundsWidth, height / (float) boundsHeight)};
    }

    /** Reads a system property, or defaultValue when it is unset or cannot be read. */
    /** Closes the stream, ignoring a failure to close it. */
    public static void closeSilently(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (java.io.IOException e) {
                // nothing more to do with it
            }
        }
    }

    public static String getSystemProperty(String property, String defaultValue) {
        try {
            // android.os.SystemProperties is not part of the public SDK, so it is reached by
            // reflection. Any failure along the way, such as a missing class or method or a
            // refused access, ends in the default.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method getter = clazz.getDeclaredMethod("get", String.class);
            String value = (String) getter.invoke(null, property);
            // An empty value counts as unset and also yields the default.
            if (value != null && !value.isEmpty()) {
                return value;
            }
        } catch (Exception e) {
            // unreadable: the default stands
        }
        return defaultValue;
    }

    /** Whether the activity that the intent starts belongs to a system app. */
    public static boolean isSystemApp(Context context, Intent intent) {
        // When nothing resolves, false comes back instead of an exception.
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        if (info == null || info.activityInfo == null || info.activityInfo.applicationInfo == null) {
            return false;
        }
        return (info.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    /** Whether the screen's diagonal is six inches or more (the settings' larger default grid). */
    public static boolean isSixInChPhone(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Each axis in inches is pixels over dots per inch. For example, 1080 by 2340 pixels at
        // 400 dpi both ways is 2.7 by 5.85 inches, a diagonal of about 6.44, so the result is
        // true.
        double w = dm.widthPixels / (double) dm.xdpi;
        double h = dm.heightPixels / (double) dm.ydpi;
        return Math.sqrt(w * w + h * h) >= 6.0;
    }

    /** Rotation is allowed by default on large screens (smallest width 600dp or more). */
    public static boolean getAllowRotationDefaultValue(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** Stores the settings pages' default values the first time the settings open. */
    public static void initSettings(Context context) {
        int[] screens = {com.welrovan.oreo.R.xml.preference_desktop, com.welrovan.oreo.R.xml.preference_dock,
                com.welrovan.oreo.R.xml.preference_drawer, com.welrovan.oreo.R.xml.preference_folder,
                com.welrovan.oreo.R.xml.preference_theme};
        for (int screen : screens) {
            // readAgain true makes each call read the XML again. PreferenceManager only writes
            // keys that hold no value yet, so choices already saved survive.
            android.preference.PreferenceManager.setDefaultValues(context, screen, true);
        }
    }

    /** Announces the text to accessibility services as an event of the type from the view. */
    public static void sendCustomAccessibilityEvent(android.view.View target, int type, String text) {
        android.view.accessibility.AccessibilityManager accessibilityManager = (android.view.accessibility.AccessibilityManager)
                target.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (accessibilityManager.isEnabled()) {
            android.view.accessibility.AccessibilityEvent event = android.view.accessibility.AccessibilityEvent.obtain(type);
            // Fills the event's source details from the view before the text is added.
            target.onInitializeAccessibilityEvent(event);
            event.getText().add(text);
            accessibilityManager.sendAccessibilityEvent(event);
        }
    }
}
