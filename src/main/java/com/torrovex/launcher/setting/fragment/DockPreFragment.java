/*
 * Builds the dock settings screen from XML. It attaches a click handler and the prime click setup
 * to the dock background entry, hides the hotseat search switch on two launcher variants, and
 * routes label switch changes to DockChangeListener mode 0.
 */
package com.torrovex.launcher.setting.fragment;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.TwoStatePreference;

import com.welrovan.oreo.R;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.setting.SettingsActivity;

public class DockPreFragment extends SettingPreFragment {

    public DockPreFragment() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_dock);

        Preference dockBgPre = findPreference("pref_dock_bg");

        if (dockBgPre != null) {
            dockBgPre.setOnPreferenceClickListener(new DockClickListener(this, 0));
            SettingsActivity.setupPrimePreferenceClick(getActivity(), dockBgPre);
        }

        // Cast and used without a null check, so the XML must define pref_hotseat_search.
        TwoStatePreference twoStatePreference = (TwoStatePreference) findPreference("pref_hotseat_search");
        twoStatePreference.setDefaultValue(R.bool.show_hotseat_search);

        // When either flag is true the switch is removed from the screen after being configured.
        if (Utilities.IS_GN8_LAUNCHER || Utilities.IS_GS8_LAUNCHER)
            getPreferenceScreen().removePreference(twoStatePreference);

        Preference dockShowlabel = (TwoStatePreference) findPreference("pref_show_app_name");
        if (dockShowlabel != null) {
            dockShowlabel.setOnPreferenceChangeListener(new DockChangeListener(this, 0));
        }
    }
}
