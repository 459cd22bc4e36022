/*
 * Dispatches preference changes for four screens by mode. Mode 0 copies the dock label switch into
 * pref_dock_show_label. Mode 1 unchecks a dependent switch when its parent is turned off. Mode 2
 * maps a drawer background style name to a stored drawer color, or opens a color picker for any
 * other name. Any other mode toggles the folder background color by folder style. The color picker
 * created in mode 2 gets a DrawerChangeListener that holds this object and stores the picked
 * color.
 */
package com.torrovex.launcher.setting.fragment;

import android.graphics.Color;
import android.preference.Preference;
import android.text.TextUtils;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.welrovan.oreo.R;
import com.torrovex.launcher.setting.LauncherPrefs;

final class DockChangeListener implements Preference.OnPreferenceChangeListener {
    public final int mode;
    final SettingPreFragment fragment;

    public DockChangeListener(SettingPreFragment settingPreFragment, int i) {
        mode = i;
        fragment = settingPreFragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        int mode = this.mode;
        SettingPreFragment fragment = this.fragment;


        switch (mode) {
            case 0: {
                // Non-Boolean values skip the write but are still accepted.
                boolean bool = newValue instanceof Boolean;
                if (bool) {
                    boolean isTurnedOn = (Boolean) newValue;
                    DockPreFragment dockPreFragment = (DockPreFragment) fragment;
                    if (isTurnedOn) {
                        // Mirrors the value into pref_dock_show_label. Returning true also lets
                        // the preference save under its own key.
                        LauncherPrefs.putBoolean(dockPreFragment.getActivity(), "pref_dock_show_label", true);
                    } else {
                        LauncherPrefs.putBoolean(dockPreFragment.getActivity(), "pref_dock_show_label", false);
                    }
                }
                return true;

            }
            case 1: {
                CommonSecurityAndPrivacyPreFragment commonSecurityAndPrivacyPreFragment = (CommonSecurityAndPrivacyPreFragment) fragment;
                boolean isTurnedOn = ((Boolean) newValue).booleanValue();
                // The dependent switch is unchecked only on turn-off. Turning the parent on leaves
                // it as it is.
                if (!isTurnedOn && CommonSecurityAndPrivacyPreFragment.getDependentSwitch(commonSecurityAndPrivacyPreFragment) != null) {
                    CommonSecurityAndPrivacyPreFragment.getDependentSwitch(commonSecurityAndPrivacyPreFragment).setChecked(false);
                }
                return true;

            }

            // Java matches case 2 by its label even though default appears first, so default
            // handles only modes other than 0, 1 and 2. It cannot fall through into case 2 because
            // it returns.
            default:
                boolean bool2 = "folder_galaxy_note_style".equals(newValue);
                FolderPreFragment folderPreFragment = (FolderPreFragment) fragment;
                if (bool2) {
                    folderPreFragment.pref_folder_background_color.setEnabled(false);
                } else {
                    folderPreFragment.pref_folder_background_color.setEnabled(true);
                }
                return true;

            case 2: {
                DrawerPreFragment drawerPreFragment = (DrawerPreFragment) fragment;
                CharSequence str = (CharSequence) newValue;
                // Each named style stores a fixed color in ui_drawer_color. Light uses a resource
                // color, while Dark, Transparent and Blur wallpaper share one parsed color.
                if (TextUtils.equals("Light", str)) {
                    LauncherPrefs.putInt(drawerPreFragment.getActivity(), drawerPreFragment.getResources().getColor(R.color.allapps_icon_text_dark_color), "ui_drawer_color");
                } else if (TextUtils.equals("Dark", str)) {
                    LauncherPrefs.putInt(drawerPreFragment.getActivity(), Color.parseColor("#DFffffff"), "ui_drawer_color");
                } else if (TextUtils.equals("Transparent", str)) {
                    LauncherPrefs.putInt(drawerPreFragment.getActivity(), Color.parseColor("#DFffffff"), "ui_drawer_color");
                } else if (TextUtils.equals("Blur wallpaper", str)) {
                    LauncherPrefs.putInt(drawerPreFragment.getActivity(), Color.parseColor("#DFffffff"), "ui_drawer_color");
                } else {
                    // Any other name builds a picker that is never added to the screen. It is
                    // seeded from pref_drawer_bg_color with the given fallback and shows its
                    // dialog directly.
                    ColorPickerPreference colorPickerPreference = new ColorPickerPreference(drawerPreFragment.getActivity());
                    colorPickerPreference.setKey("pref_drawer_bg_color");
                    colorPickerPreference.alphaSliderEnabled = true;
                    colorPickerPreference.hexValueEnabled = true;
                    colorPickerPreference.setColor(LauncherPrefs.getIntCustomDefault(drawerPreFragment.getActivity(), -16777216, "pref_drawer_bg_color"));
                    colorPickerPreference.showDialog();
                    // The listener is attached after showDialog. The picked color is written by
                    // the default branch of DrawerChangeListener, which reaches the fragment
                    // through this listener's fragment field.
                    colorPickerPreference.setOnPreferenceChangeListener(new DrawerChangeListener(2, this));
                    return true;
                }
                return true;

            }
        }

    }
}
