/*
 * Applies preference changes by mode, and the target's type depends on the mode. Mode 0 takes a
 * DrawerPreFragment and enables the portrait grid entry only for the horizontal drawer style. Mode
 * 1 takes a switch and disables it while the watched switch is on. Any other mode takes a
 * DockChangeListener and stores the picked color as pref_drawer_bg_color.
 */
package com.torrovex.launcher.setting.fragment;

import android.preference.Preference;
import android.preference.TwoStatePreference;
import android.text.TextUtils;

import com.torrovex.launcher.setting.LauncherPrefs;

final class DrawerChangeListener implements Preference.OnPreferenceChangeListener {
    public final int mode;
    /**
     * Typed as Object because each mode casts it differently. Pairing a mode with the wrong target
     * throws ClassCastException.
     */
    final Object target;
    public DrawerChangeListener(int i, Object obj) {
        mode = i;
        target = obj;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        int mode = this.mode;
        Object target = this.target;


        switch (mode) {
            default: {
                DockChangeListener dockChangeListener = (DockChangeListener) target;
                // newValue must be an Integer color. The fragment is reached through the
                // DockChangeListener that created the picker.
                LauncherPrefs.putInt(((DrawerPreFragment) dockChangeListener.fragment).getActivity(), (Integer) newValue, "pref_drawer_bg_color");
                return true;

            }
            case 0: {
                DrawerPreFragment drawerPreFragment = (DrawerPreFragment) target;
                boolean isHorizontal = TextUtils.equals((String) newValue, "horizontal");
                Preference pref_drawer_portrait_grid = drawerPreFragment.pref_drawer_portrait_grid;
                // If the grid entry was not found, the style change is rejected and the list keeps
                // its old value.
                if (pref_drawer_portrait_grid != null) {
                    if (isHorizontal) {
                        pref_drawer_portrait_grid.setEnabled(true);
                    } else {
                        pref_drawer_portrait_grid.setEnabled(false);
                    }
                    return true;
                } else {
                    return false;
                }
            }
            case 1: {
                boolean isTurnedOn = (Boolean) newValue;
                TwoStatePreference twoStatePreference = (TwoStatePreference) target;
                if (isTurnedOn) {
                    twoStatePreference.setEnabled(false);
                } else {
                    twoStatePreference.setEnabled(true);
                }

                return true;
            }
        }

    }
}
