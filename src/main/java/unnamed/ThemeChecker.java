/*
 * Reads the current theme package name once, through LauncherThemeUtil, and tells whether it is
 * one of four fixed package names; a later theme change needs a new instance to be seen.
 */
package unnamed;

import android.content.Context;

import com.torrovex.launcher.theme.LauncherThemeUtil;

/** Tells which family the chosen icon theme belongs to. */
public final class ThemeChecker {
    private final String mThemePackage;

    private ThemeChecker(String themePackage) {
        mThemePackage = themePackage;
    }

    public static ThemeChecker of(Context context) {
        return new ThemeChecker(LauncherThemeUtil.getThemePackageName(context, false));
    }

    /** The Samsung-style themes: the S8 icons and the Samsung wallpaper adapters. */
    public boolean isSamsungTheme() {
        // Only exact matches count, and equals is called on the stored name, so that name must not
        // be null.
        return mThemePackage.equals("com.oro.launcher.o.s8")
                || mThemePackage.equals("com.oro.launcher.o.s8_no_unity")
                || mThemePackage.equals("com.oro.launcher.wallpaper_adapter_samsung")
                || mThemePackage.equals("com.oro.launcher.wallpaper_adapter_gradient_samsung");
    }
}
