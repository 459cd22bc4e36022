/*
 * Keeps the dark icons and transparent bar switches disabled while the hide notification bar
 * switch is on, and re-enables both when it is turned off. Every change is accepted.
 */
package com.torrovex.launcher.setting.fragment;

import android.preference.Preference;
import android.preference.TwoStatePreference;

final class DesktopNotificationBarListener implements Preference.OnPreferenceChangeListener {
    final TwoStatePreference darkIcons;
    final TwoStatePreference transparentBar;

    public DesktopNotificationBarListener(TwoStatePreference twoStatePreference, TwoStatePreference twoStatePreference2) {
        darkIcons = twoStatePreference;
        transparentBar = twoStatePreference2;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // newValue must be a Boolean. The incoming state decides enabling, because the preference
        // has not saved it yet when this listener runs.
        boolean isDontOn = (Boolean) newValue;
        TwoStatePreference twoStatePreference = darkIcons;
        TwoStatePreference twoStatePreference2 = transparentBar;
        if (isDontOn) {
            twoStatePreference.setEnabled(false);
            twoStatePreference2.setEnabled(false);
            return true;
        }
        twoStatePreference.setEnabled(true);
        twoStatePreference2.setEnabled(true);
        return true;
    }
}
