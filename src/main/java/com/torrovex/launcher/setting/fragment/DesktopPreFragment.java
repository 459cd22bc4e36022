/*
 * Builds the desktop settings screen from XML and wires listeners that keep related switches
 * consistent. Before inflating, it seeds a default grid layout on qualifying phones. It then hooks
 * the search bar style click, removes the add-icon option below Android O, links the folder style
 * to the folder background color, and ties the notification bar switches together. Initial enabled
 * states are computed from stored values, so the screen starts in line with the rules the change
 * listeners apply later.
 */
package com.torrovex.launcher.setting.fragment;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.TwoStatePreference;
import android.text.TextUtils;

import com.welrovan.oreo.R;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.torrovex.launcher.setting.SettingsActivity;

import android.os.Build;

public class DesktopPreFragment extends SettingPreFragment {

    /**
     * Package-private so DesktopChangeListener mode 0 can reach pref_folder_background_color
     * through this fragment.
     */
    Preference ui_folder_style;
    Preference pref_folder_background_color;

    public DesktopPreFragment() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Writes only when no grid layout is stored, and runs before the XML is inflated.
        if (TextUtils.isEmpty(LauncherPrefs.getStringWithCustomDefault(getActivity(), "ui_desktop_grid_layout", null)) && Utilities.isSixInChPhone(getActivity()))
            LauncherPrefs.putString(getActivity(), "ui_desktop_grid_layout", getResources().getString(R.string.desktop_grid_5_4));
        addPreferencesFromResource(R.xml.preference_desktop);

        Preference preference = findPreference("pref_search_bar_style");
        if (preference != null) {
            preference.setOnPreferenceClickListener(new DesktopClickListener(this, 0));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            getPreferenceScreen().removePreference(findPreference("pref_add_icon_to_home"));
        }

        ui_folder_style = findPreference("ui_folder_style");
        pref_folder_background_color = findPreference("pref_folder_background_color");
        if (pref_folder_background_color != null && ui_folder_style != null) {
            // Starts with the color option disabled when the stored style, which defaults to the
            // folder_default_style resource, is the galaxy note style. This matches what
            // DesktopChangeListener mode 0 does on later edits.
            if (TextUtils.equals(LauncherPrefs.getString(getContext(), R.string.folder_default_style, "ui_folder_style"), "folder_galaxy_note_style")) {
                pref_folder_background_color.setEnabled(false);
            }
            SettingsActivity.setupPrimePreferenceClick(getActivity(), pref_folder_background_color);
            ui_folder_style.setOnPreferenceChangeListener(new DesktopChangeListener(this, 0));
        }

        TwoStatePreference darkerStatusIcons = (TwoStatePreference) findPreference("pref_desktop_dark_icons");
        darkerStatusIcons.setShouldDisableView(true);

        TwoStatePreference notifyPre = (TwoStatePreference) findPreference("pref_desktop_transparent_notification_bar");
        notifyPre.setShouldDisableView(true);
        // DrawerChangeListener mode 1 disables the dark icons switch whenever the transparent bar
        // is turned on, and enables it when the bar is turned off.
        notifyPre.setOnPreferenceChangeListener(new DrawerChangeListener(1, darkerStatusIcons));

        Preference dontShowNotification = (TwoStatePreference) findPreference("pref_desktop_hide_notification_bar");
        if (dontShowNotification != null) {
            dontShowNotification.setOnPreferenceChangeListener(new DesktopNotificationBarListener(darkerStatusIcons, notifyPre));
            SettingsActivity.setupPrimePreferenceClick(getContext(), dontShowNotification);
        }

        // Order matters here. The transparent bar check below runs last and sets the dark icons
        // state on its own, so for darkerStatusIcons its result replaces the one set in this
        // block.
        if (LauncherPrefs.getBooleanCustomDefault(getContext(), "pref_desktop_hide_notification_bar", false)) {
            darkerStatusIcons.setEnabled(false);
            notifyPre.setEnabled(false);
        } else {
            darkerStatusIcons.setEnabled(true);
            notifyPre.setEnabled(true);
        }
        // The transparent bar defaults to true, so with no stored value the dark icons switch
        // starts disabled.
        if (LauncherPrefs.getBooleanCustomDefault(getContext(), "pref_desktop_transparent_notification_bar", true)) {
            darkerStatusIcons.setEnabled(false);
        } else {
            darkerStatusIcons.setEnabled(true);
        }

        TwoStatePreference darkerOverlayEnable = (TwoStatePreference) findPreference("pref_desktop_darker_overlay_enable");
        if (darkerOverlayEnable != null) {
            darkerOverlayEnable.setOnPreferenceChangeListener(new DesktopDarkerOverlayListener(this));
        }
    }
}
