package com.torrovex.launcher.setting.fragment;

import android.preference.Preference;
import android.text.TextUtils;

import com.welrovan.theme.IconThemeBase;
import com.torrovex.launcher.LauncherApplication;
import com.torrovex.launcher.Utilities;

import unnamed.IconCache;

/**
 * Maps the chosen icon shape label to a built-in theme package and stores it.
 */
final class ThemePreFragment$4 implements Preference.OnPreferenceChangeListener {
    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        CharSequence value = (CharSequence) newValue;
        // Matches the stored English entry values, not localized labels.
        if (TextUtils.equals("Use system default", value)) {
            // On launcher variants other than those checked, "Use system default" changes nothing.
            if (Utilities.IS_O_LAUNCHER || Utilities.IS_P_LAUNCHER) {
                IconThemeBase.setThemePackageName(LauncherApplication.getContext(), "com.oro.launcher.o");
            } else if(Utilities.IS_GN8_LAUNCHER || Utilities.IS_GS8_LAUNCHER){
                IconThemeBase.setThemePackageName(LauncherApplication.getContext(), "com.oro.launcher.o.s8");
            }
        } else if (TextUtils.equals("Square", value)) {
            IconThemeBase.setThemePackageName(LauncherApplication.getContext(), "com.oro.launcher.o.square");
        } else if (TextUtils.equals("Circle", value)) {
            IconThemeBase.setThemePackageName(LauncherApplication.getContext(), "com.oro.launcher.o.round");
        } else if (TextUtils.equals("Squircle", value)) {
            IconThemeBase.setThemePackageName(LauncherApplication.getContext(), "com.oro.launcher.o.s8");
        } else if (TextUtils.equals("Teardrop", value)) {
            IconThemeBase.setThemePackageName(LauncherApplication.getContext(), "com.oro.launcher.o.teardrop");
        }
        // The launcher draws its icons with the new theme when it starts again.
        IconCache.reset(LauncherApplication.getContext());
        // Always accepts the value, so the list preference saves it even when no theme was set.
        return true;
    }

    public ThemePreFragment$4() {}
}
