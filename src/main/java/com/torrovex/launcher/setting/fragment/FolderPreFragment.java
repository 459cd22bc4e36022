/*
 * Sets up the folder settings screen by inflating the folder preference XML and looking up two
 * preferences. When the stored folder style equals "folder_galaxy_note_style", the
 * background-colour preference is disabled. Both preferences then get their click and change
 * handling.
 */
package com.torrovex.launcher.setting.fragment;

import android.os.Bundle;
import android.preference.Preference;
import android.text.TextUtils;

import com.welrovan.oreo.R;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.torrovex.launcher.setting.SettingsActivity;

public class FolderPreFragment extends SettingPreFragment {
    Preference ui_folder_style;
    Preference pref_folder_background_color;

    public FolderPreFragment() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_folder);

        ui_folder_style = findPreference("ui_folder_style");

        pref_folder_background_color = findPreference("pref_folder_background_color");
        // If the XML lacks either key, the method stops here, and neither preference gets the
        // enabled check, the prime-click setup or the style listener.
        if (pref_folder_background_color == null || ui_folder_style == null) {
            return;
        }
        if (TextUtils.equals(LauncherPrefs.getString(getContext(), R.string.folder_default_style, "ui_folder_style"),
                "folder_galaxy_note_style")) {
            pref_folder_background_color.setEnabled(false);
        }
        SettingsActivity.setupPrimePreferenceClick(getActivity(), pref_folder_background_color);
        // The listener is a DockChangeListener with type 3, shared with another fragment rather
        // than defined here.
        ui_folder_style.setOnPreferenceChangeListener(new DockChangeListener(this, 3));
    }

    /**
     * The int argument is ignored, so this behaves exactly like the no-argument constructor.
     */
    public FolderPreFragment(int i) {
        super(0);
    }
}
