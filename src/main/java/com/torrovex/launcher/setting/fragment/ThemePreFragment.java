package com.torrovex.launcher.setting.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.TwoStatePreference;
import android.provider.Settings;

import com.extra.preferencelib.preferences.SummaryListMDPreference;
import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.welrovan.oreo.R;
import com.welrovan.theme.IconThemeBase;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.setting.SettingsActivity;
import com.torrovex.launcher.setting.pref.CustomPreference;
import com.torrovex.launcher.theme.LauncherThemeUtil;

/**
 * Settings page for icon theme, icon shape, colour options and, where the rotation resource
 * disables it, the rotation toggle.
 */
public class ThemePreFragment extends SettingPreFragment {

    private ThemePreFragment$SystemDisplayRotationLockObserver mRotationLockObserver;

    private CustomPreference pref_icon_theme;
    private TwoStatePreference pref_enable_color_mode;
    /**
     * Set when the theme store is opened; onResume then refreshes the theme summary once and
     * clears it.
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
        // When the resource allows rotation the toggle is removed and no observer is created, so
        // mRotationLockObserver stays null.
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
            // Set after onChange so the default comes from Utilities while the enabled state and
            // summary mirror the system setting.
            rotationPref.setDefaultValue(Utilities.getAllowRotationDefaultValue(getActivity()));
        }
        pref_icon_theme = (CustomPreference) findPreference("pref_icon_theme");
        if(pref_icon_theme != null) {
            pref_icon_theme.setOnPreferenceVisibleListener(new ThemePreFragment$1(this));
            // The summary shows the raw theme package name, not a display label.
            pref_icon_theme.setSummary(LauncherThemeUtil.getThemePackageName(mContext, false));
            // Mode 0 of the shared click listener opens the theme store and arms the refresh on
            // resume.
            pref_icon_theme.setOnPreferenceClickListener(new ThemePreFragment$2(this, 0));
        }
        Preference pref_icon_packs = findPreference("pref_icon_packs");
        if(pref_icon_packs != null) {
            // The icon packs row reuses a listener class from the dock fragment with mode 2.
            pref_icon_packs.setOnPreferenceClickListener(new DockClickListener(this, 2));
        }

        ColorPickerPreference pref_icon_base_color = (ColorPickerPreference) findPreference("pref_icon_base_color");
        pref_enable_color_mode = (TwoStatePreference) findPreference("pref_enable_color_mode");
        ColorPickerPreference pref_desktop_main_color = (ColorPickerPreference) findPreference("pref_desktop_main_color");
        ColorPickerPreference pref_drawer_main_color = (ColorPickerPreference) findPreference("pref_drawer_main_color");

        SummaryListMDPreference pref_override_icon_shape = (SummaryListMDPreference) findPreference("pref_override_icon_shape");
        if (pref_override_icon_shape != null) {
            pref_override_icon_shape.setOnPreferenceChangeListener(new ThemePreFragment$4());
        }

        Activity activity = getActivity();
        // Outside SettingsActivity the charge check is skipped and treated as installed, so the
        // color-mode preference is left as is.
        boolean isInstalledCharge = (activity instanceof SettingsActivity) ? ((SettingsActivity) activity).isCharge() : true;

        if (!isInstalledCharge) {
            SettingsActivity.setupPrimePreferenceClick(activity, pref_enable_color_mode);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the rotation preference was removed, so there is nothing to unregister.
        if (mRotationLockObserver != null) {
            getActivity().getContentResolver().unregisterContentObserver(mRotationLockObserver);
            mRotationLockObserver = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only after returning from the theme store, not on every resume.
        if(isWaitForResume) {
            isWaitForResume = false;
            if(pref_icon_theme != null) {
                pref_icon_theme.setSummary(LauncherThemeUtil.getThemePackageName(mContext, false));
            }
        }
    }
}
