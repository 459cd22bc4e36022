/*
 * Builds the theme settings screen from its XML resource and attaches listeners to its
 * preferences. In onCreate the rotation preference is either removed or tied to an observer of the
 * system auto-rotate setting, and onDestroy unregisters that observer. Tapping the icon theme
 * entry sets a flag and opens the theme store; the next onResume clears the flag and reloads the
 * theme summary. Picking an icon shape maps the chosen label to a theme package name and resets
 * the icon cache. The nested listeners reach the fragment's private fields through two static
 * accessors.
 */
package com.torrovex.launcher.setting.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.TwoStatePreference;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.ImageView;

import com.extra.preferencelib.preferences.SummaryListMDPreference;
import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.torrovex.launcher.LauncherApplication;
import com.welrovan.oreo.R;
import com.welrovan.sidebar.SiderBarConfigActivity;
import com.welrovan.theme.IconThemeBase;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.setting.SettingsActivity;
import com.torrovex.launcher.setting.pref.CustomPreference;
import com.torrovex.launcher.theme.LauncherThemeUtil;
import com.welrovan.theme.store.KKStoreTabHostActivity;

import unnamed.IconCache;

public class ThemePreFragment extends SettingPreFragment {

    /**
     * Null unless the rotation preference is kept; onDestroy uses that null to decide whether to
     * unregister.
     */
    private ThemePreFragment$SystemDisplayRotationLockObserver mRotationLockObserver;

    private CustomPreference pref_icon_theme;
    private TwoStatePreference pref_enable_color_mode;
    /**
     * Set just before the theme store opens, so the summary is reloaded only on the first resume
     * after that launch.
     */
    private boolean isWaitForResume;

    public ThemePreFragment() {
        super(0);
    }

    // Accessors used by the listener classes of this fragment.
    public static CustomPreference getPrefIconTheme(ThemePreFragment fragment) {
        return fragment.pref_icon_theme;
    }

    public static void setWaitForResume(ThemePreFragment fragment) {
        fragment.isWaitForResume = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_theme);
        final ContentResolver resolver = getActivity().getContentResolver();
        Preference rotationPref = findPreference("pref_allowRotation");
        boolean rotationAvailable = getResources().getBoolean(R.bool.allow_rotation);
        // When this resource flag is true the preference is removed, and no observer is created or
        // registered.
        if (rotationAvailable) {
            getPreferenceScreen().removePreference(rotationPref);
        } else {
            mRotationLockObserver = new ThemePreFragment$SystemDisplayRotationLockObserver(rotationPref, resolver);

            // Register a content observer to listen for system setting changes while
            // this UI is active.
            resolver.registerContentObserver(
                    Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
                    false, mRotationLockObserver);

            // Initialize the UI once
            mRotationLockObserver.onChange(true);
            rotationPref.setDefaultValue(Utilities.getAllowRotationDefaultValue(getActivity()));
        }
        pref_icon_theme = (CustomPreference) findPreference("pref_icon_theme");
        // Each lookup below is null-checked because the entry may be missing from the XML.
        if(pref_icon_theme != null) {
            pref_icon_theme.setOnPreferenceVisibleListener(new IconThemeVisibleListener(this));
            pref_icon_theme.setSummary(LauncherThemeUtil.getThemePackageName(mContext, false));
            // Mode 0 of SettingClickListener casts the owner to ThemePreFragment and opens the
            // theme store.
            pref_icon_theme.setOnPreferenceClickListener(new SettingClickListener(this, 0));
        }
        Preference pref_icon_packs = findPreference("pref_icon_packs");
        if(pref_icon_packs != null) {
            pref_icon_packs.setOnPreferenceClickListener(new DockClickListener(this, 2));
        }

        ColorPickerPreference pref_icon_base_color = (ColorPickerPreference) findPreference("pref_icon_base_color");
        pref_enable_color_mode = (TwoStatePreference) findPreference("pref_enable_color_mode");
        ColorPickerPreference pref_desktop_main_color = (ColorPickerPreference) findPreference("pref_desktop_main_color");
        ColorPickerPreference pref_drawer_main_color = (ColorPickerPreference) findPreference("pref_drawer_main_color");

        SummaryListMDPreference pref_override_icon_shape = (SummaryListMDPreference) findPreference("pref_override_icon_shape");
        if (pref_override_icon_shape != null) {
            pref_override_icon_shape.setOnPreferenceChangeListener(new IconShapeChangeListener());
        }

        Activity activity = getActivity();
        // An activity that is not a SettingsActivity is treated as charged, so the color mode
        // switch keeps its normal behavior.
        boolean isInstalledCharge = (activity instanceof SettingsActivity) ? ((SettingsActivity) activity).isCharge() : true;

        if (!isInstalledCharge) {
            SettingsActivity.setupPrimePreferenceClick(activity, pref_enable_color_mode);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only an observer that was registered is unregistered, and the field is cleared so this
        // runs at most once.
        if (mRotationLockObserver != null) {
            getActivity().getContentResolver().unregisterContentObserver(mRotationLockObserver);
            mRotationLockObserver = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes without a store launch skip the summary reload.
        if(isWaitForResume) {
            isWaitForResume = false;
            if(pref_icon_theme != null) {
                pref_icon_theme.setSummary(LauncherThemeUtil.getThemePackageName(mContext, false));
            }
        }
    }

    /**
     * Puts the current theme's icon into the icon theme entry's widget area each time the entry
     * becomes visible.
     */
    static final class IconThemeVisibleListener implements CustomPreference.OnPreferenceVisibleListener {
        final ThemePreFragment owner;

        public IconThemeVisibleListener (ThemePreFragment owner) {
            this.owner = owner;
        }

        @Override
        public final void onPreferenceVisible() {
            ImageView imageView = new ImageView(this.owner.mContext);
            String packageName = LauncherThemeUtil.getThemePackageName(this.owner.mContext, false);
            try {
                // These built-in theme package names show the launcher's own icon rather than
                // looking up an installed package.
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
                    // If the package is not installed, the exception leaves the view without an
                    // image, and that empty view is still set below.
                    imageView.setImageDrawable(this.owner.mContext.getPackageManager().getApplicationIcon(packageName));
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            ThemePreFragment.getPrefIconTheme(this.owner).setWidgetLayout(imageView);
        }
    }

    /**
     * One click listener shared by several fragments; mode picks the action and decides which type
     * the owner is cast to.
     */
    static final class SettingClickListener implements Preference.OnPreferenceClickListener {
        public final int mode;
        final SettingPreFragment owner;

        public SettingClickListener (SettingPreFragment owner, int mode) {
            this.mode = mode;
            this.owner = owner;
        }

        @Override
        public final boolean onPreferenceClick(Preference preference) {
            Intent intent;
            switch (mode) {
                case 0:
                    // The flag is set before launching so the resume that follows the store
                    // reloads the theme summary.
                    ThemePreFragment.setWaitForResume((ThemePreFragment) owner);
                    KKStoreTabHostActivity.launchSplash(((ThemePreFragment) owner).mContext, null, false);
                    // Each branch returns false, so the click is not reported as handled.
                    return false;
                case 1:
                    // Mode 1 expects a DrawerPreFragment owner, otherwise the cast throws.
                    DrawerPreFragment.showDrawerGridDialog((DrawerPreFragment) owner);
                    return false;
                default:
                    // Any mode other than 0 or 1 lands here and needs a LauncherSettingFragment
                    // owner.
                    Context context = ((LauncherSettingFragment) owner).getActivity();
                    intent = new Intent(context, SiderBarConfigActivity.class);
                    // NEW_TASK is set on this intent before it is started from the activity
                    // context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("sidebar_show_choose_bg_style", false);
                    // Any exception from the launch is swallowed, so a failed start leaves the
                    // screen unchanged.
                    try {
                        context.startActivity(intent);
                    } catch (Exception e) {

                    }
                    return false;
            }
        }
    }

    /**
     * Turns the chosen shape label into a theme package name and saves it as the icon theme.
     */
    static final class IconShapeChangeListener implements Preference.OnPreferenceChangeListener {
        @Override
        public final boolean onPreferenceChange(Preference preference, Object newValue) {
            CharSequence value = (CharSequence) newValue;
            // Matching is on these exact label strings; an unknown label leaves the theme
            // unchanged but still resets the cache below.
            if (TextUtils.equals("Use system default", value)) {
                // For the default label a package name is saved only under these launcher flags;
                // with none of them set nothing is saved.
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
                // Squircle maps to the same package name that the default label uses under the
                // last two flags.
                IconThemeBase.setThemePackageName(LauncherApplication.getContext(), "com.oro.launcher.o.s8");
            } else if (TextUtils.equals("Teardrop", value)) {
                IconThemeBase.setThemePackageName(LauncherApplication.getContext(), "com.oro.launcher.o.teardrop");
            }
            // The launcher draws its icons with the new theme when it starts again.
            IconCache.reset(LauncherApplication.getContext());
            // Returning true lets the preference store the new value.
            return true;
        }

        public IconShapeChangeListener() {}
    }
}
