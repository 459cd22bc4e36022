package com.torrovex.launcher.setting.fragment;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.ImageView;

import com.welrovan.oreo.R;
import com.torrovex.launcher.setting.pref.CustomPreference;
import com.torrovex.launcher.theme.LauncherThemeUtil;

/**
 * Shows the current icon theme's icon as the widget of the theme preference whenever it becomes
 * visible.
 */
final class ThemePreFragment$1 implements CustomPreference.OnPreferenceVisibleListener {
    final ThemePreFragment owner;

    public ThemePreFragment$1 (ThemePreFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onPreferenceVisible() {
        ImageView imageView = new ImageView(this.owner.mContext);
        String packageName = LauncherThemeUtil.getThemePackageName(this.owner.mContext, false);
        try {
            // These built-in theme package names have no installed app of their own, so the
            // launcher's own icon is used instead.
            if (TextUtils.equals(packageName, "com.oro.launcher.o") ||
                    TextUtils.equals(packageName, "com.oro.launcher.o.emui") ||
                    TextUtils.equals(packageName, "com.oro.launcher.o.round") ||
                    TextUtils.equals(packageName, "com.oro.launcher.o.teardrop") ||
                    TextUtils.equals(packageName, "com.oro.launcher.o.s8") ||
                    TextUtils.equals(packageName, "com.oro.launcher.o.s8_no_unity") ||
                    TextUtils.equals(packageName, "com.oro.launcher.o.ios") ||
                    TextUtils.equals(packageName, "com.oro.launcher.o.square") ||
                    TextUtils.equals(packageName, "com.oro.launcher.Native") ||
                    TextUtils.equals(packageName, "com.oro.launcher.color_theme")) {
                imageView.setImageResource(R.mipmap.ic_launcher_home);
            } else {
                imageView.setImageDrawable(this.owner.mContext.getPackageManager().getApplicationIcon(packageName));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // On a missing package the ImageView stays empty but is still attached below.
            e.printStackTrace();
        }
        // A new ImageView replaces the widget on every visibility event.
        ThemePreFragment.getPrefIconTheme(this.owner).setWidgetLayout(imageView);
    }
}
