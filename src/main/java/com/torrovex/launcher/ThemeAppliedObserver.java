/*
 * Reacts to an applied ThemeInfo by writing the launcher settings that go with it. The package
 * name decides each step: the round-icon package sets a circle icon shape, while the plain
 * wallpaper adapter and three gradient variants each set a dock shape, a clock widget type for
 * every compose clock widget, and an icon adapter config read from an asset file. The package name
 * and suffix are then saved through IconThemeBase. Last, it stores the app name and raises
 * Launcher.mNeedRestart, and only for the plain adapter it posts a ThemeIconRunnable.
 */
package com.torrovex.launcher;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.welrovan.oreo.R;
import com.welrovan.theme.IconThemeBase;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.torrovex.launcher.util.FileUtil;
import com.torrovex.launcher.widget.custom.ColorWidgetBean$Companion;
import com.torrovex.launcher.widget.custom.ComposeClockWeatherWidget;

import java.util.ArrayList;

import unnamed.ThemeInfo;
import unnamed.Checks;
import unnamed.IconPackConfig;
import unnamed.ChangeObserver;
import unnamed.MainThreadPoster;

/**
 * Applies a picked theme. It sets icon shape, dock shape, clock widget style and adapter json,
 * stores the theme names and flags a restart.
 */
final class ThemeAppliedObserver implements ChangeObserver {
    final Launcher launcher;

    public ThemeAppliedObserver(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onChanged(Object o) {
        // The argument must be a ThemeInfo, or the cast throws.
        ThemeInfo themeInfo = (ThemeInfo) o;
        String key = themeInfo.packageName;
        String appName = themeInfo.appName;
        // Anything after the first 19 characters of the package name becomes the theme file name.
        // Names of 19 characters or fewer give an empty name.
        String suffix = key.isEmpty() || key.length() <= 19 ? "" : key.substring(19);
        // Every theme resets the icon shape: only this exact package gets Circle, and all others
        // go back to the system default.
        if (TextUtils.equals(key, "com.oro.launcher.o.round")) {
            LauncherPrefs.putString(LauncherApplication.mInstance, "pref_override_icon_shape", "Circle");
        } else {
            LauncherPrefs.putString(LauncherApplication.mInstance, "pref_override_icon_shape", "Use system default");
        }
        // Holds the package name to store. The gradient variants fold into one base package name.
        String[] keys = {key};
        // Index 3 belongs to the plain adapter; indexes 0 to 2 belong to gradient variants _1 to
        // _3.
        String[] adapterFiles = {"icon_adapter1.json", "icon_adapter2.json", "icon_adapter3.json", "icon_adapter4.json"};
        // Matches are exact strings. A package that matches none of the four names skips the dock,
        // widget and adapter steps and is stored under its own name.
        boolean isPlainWallpaperAdapter = TextUtils.equals(key, "com.oro.launcher.wallpaper_adapter_samsung");
        Launcher launcher = this.launcher;
        int iconRes;
        if (isPlainWallpaperAdapter) {
            LauncherPrefs.setDockShape(launcher, -1);
            // Iterates over a copy so the shared model list is not walked while it changes.
            for (LauncherAppWidgetInfo info : new ArrayList<>(LauncherModel.sBgDataModel.appWidgets)) {
                // Only custom widgets whose provider class is ComposeClockWeatherWidget get a new
                // type; providerName is checked for null first.
                if (info.isCustomWidget()) {
                    ComponentName providerName = info.providerName;
                    if (providerName != null && TextUtils.equals(providerName.getClassName(), ComposeClockWeatherWidget.class.getName())) {
                        int appWidgetId = info.appWidgetId;
                        ColorWidgetBean$Companion.setWidgetType(launcher, appWidgetId, "compose_clock_1");
                    }
                }
            }
            // The adapter config is read from the app's assets again each time the theme is
            // applied.
            IconPackConfig.loadAdapterConfig(launcher, FileUtil.readAssetFile(launcher, adapterFiles[3]));
            // Only this branch sets a non-zero icon, so only it posts the icon runnable at the
            // end.
            iconRes = R.drawable.ic_wallpaper_lan;
        } else {
            // Each gradient variant pairs a dock shape, a clock widget type and an adapter file.
            // For example, _1 gives shape 0, compose_clock_2 and the first json.
            if (TextUtils.equals(key, "com.oro.launcher.wallpaper_adapter_gradient_samsung_1")) {
                LauncherPrefs.setDockShape(launcher, 0);
                keys[0] = "com.oro.launcher.wallpaper_adapter_gradient_samsung";
                for (LauncherAppWidgetInfo info : new ArrayList<>(LauncherModel.sBgDataModel.appWidgets)) {
                    if (info.isCustomWidget()) {
                        ComponentName providerName = info.providerName;
                        if (providerName != null && TextUtils.equals(providerName.getClassName(), ComposeClockWeatherWidget.class.getName())) {
                            int appWidgetId = info.appWidgetId;
                            ColorWidgetBean$Companion.setWidgetType(launcher, appWidgetId, "compose_clock_2");
                        }
                    }
                }
                IconPackConfig.loadAdapterConfig(launcher, FileUtil.readAssetFile(launcher, adapterFiles[0]));
            } else if (TextUtils.equals(key, "com.oro.launcher.wallpaper_adapter_gradient_samsung_2")) {
                LauncherPrefs.setDockShape(launcher, 1);
                keys[0] = "com.oro.launcher.wallpaper_adapter_gradient_samsung";
                for (LauncherAppWidgetInfo info : new ArrayList<>(LauncherModel.sBgDataModel.appWidgets)) {
                    if (info.isCustomWidget()) {
                        ComponentName providerName = info.providerName;
                        if (providerName != null && TextUtils.equals(providerName.getClassName(), ComposeClockWeatherWidget.class.getName())) {
                            int appWidgetId = info.appWidgetId;
                            ColorWidgetBean$Companion.setWidgetType(launcher, appWidgetId, "compose_clock_4");
                        }
                    }
                }
                IconPackConfig.loadAdapterConfig(launcher, FileUtil.readAssetFile(launcher, adapterFiles[1]));
            } else if (TextUtils.equals(key, "com.oro.launcher.wallpaper_adapter_gradient_samsung_3")) {
                LauncherPrefs.setDockShape(launcher, -1);
                keys[0] = "com.oro.launcher.wallpaper_adapter_gradient_samsung";
                for (LauncherAppWidgetInfo info : new ArrayList<>(LauncherModel.sBgDataModel.appWidgets)) {
                    if (info.isCustomWidget()) {
                        ComponentName providerName = info.providerName;
                        if (providerName != null && TextUtils.equals(providerName.getClassName(), ComposeClockWeatherWidget.class.getName())) {
                            int appWidgetId = info.appWidgetId;
                            ColorWidgetBean$Companion.setWidgetType(launcher, appWidgetId, "compose_clock_3");
                        }
                    }
                }
                IconPackConfig.loadAdapterConfig(launcher, FileUtil.readAssetFile(launcher, adapterFiles[2]));
            }
            // A gradient variant or an unmatched theme leaves iconRes at 0, so no wallpaper
            // runnable is posted.
            iconRes = 0;
        }
        String themePackage = keys[0];
        // Both names are stored on every call. For a gradient variant the stored package is the
        // base name, while the suffix still comes from the full variant name, ending in _1, _2 or
        // _3.
        IconThemeBase.setThemePackageName(launcher, themePackage);
        IconThemeBase.setThemeFileName(launcher, suffix);
        // commit writes synchronously, and its result is ignored.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(launcher);
        // A stored value of another type makes putString throw ClassCastException here, so the key
        // is removed and written again.
        try {
            defaultSharedPreferences.edit().putString("pref_theme_app_name", appName).commit();
        } catch(ClassCastException e) {
            defaultSharedPreferences.edit().remove("pref_theme_app_name").putString("pref_theme_app_name", appName).commit();
        }
        // Set on every theme change, matching or not.
        Launcher.mNeedRestart = true;
        // Skipped unless Utilities.IS_O_LAUNCHER is set; the comparison uses the stored package,
        // so a gradient variant is compared by its base name.
        if (Utilities.IS_O_LAUNCHER) {
            // The package is compared with the literal "Oppo Theme".
            Checks.applyOppoTheme(launcher, TextUtils.equals(themePackage, "Oppo Theme"));
        }
        // The runnable reaches the launcher through this observer and carries the drawable id.
        if (iconRes > 0) {
            MainThreadPoster.execute(new ThemeIconRunnable(this, iconRes));
        }
    }
}
