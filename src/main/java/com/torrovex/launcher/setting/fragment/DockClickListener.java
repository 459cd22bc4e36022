/*
 * Handles preference clicks for three screens by mode. Mode 0 opens the dock background screen,
 * mode 1 starts the lock pattern chooser with request code 1100, and any other mode launches the
 * theme store splash. Mode 0 and the default return false, leaving the click unconsumed, while
 * mode 1 returns true to mark it handled.
 */
package com.torrovex.launcher.setting.fragment;

import android.content.Intent;
import android.preference.Preference;

import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.torrovex.launcher.locker.ChooseLockPattern;
import com.torrovex.launcher.setting.dock.DockBgSettingActivity;

final class DockClickListener implements Preference.OnPreferenceClickListener {
    public final int mode;
    final SettingPreFragment fragment;

    public DockClickListener(SettingPreFragment settingPreFragment, int i) {
        mode = i;
        fragment = settingPreFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        int mode = this.mode;
        SettingPreFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                DockPreFragment dockPreFragment = (DockPreFragment) fragment;
                // Launch errors are printed and ignored, so a failed start does not close the
                // settings screen.
                try {
                    Intent intent = new Intent(dockPreFragment.getActivity(), DockBgSettingActivity.class);
                    dockPreFragment.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;

            }
            case 1: {
                CommonSecurityAndPrivacyPreFragment commonSecurityAndPrivacyPreFragment = (CommonSecurityAndPrivacyPreFragment) fragment;
                ChooseLockPattern.startChooseLockActivity(commonSecurityAndPrivacyPreFragment.getActivity(), 1100);
                return true;

            }
            default: {
                ThemePreFragment themePreFragment3 = (ThemePreFragment) fragment;
                // Uses the fragment's mContext field rather than getActivity() to start the store.
                KKStoreTabHostActivity.launchSplash(themePreFragment3.mContext, null, true);
                return false;

            }
        }

    }
}
