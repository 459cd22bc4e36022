/*
 * Opens a settings sub-screen when a preference is clicked, picking the target from the mode. Mode
 * 0 starts the search bar style screen from a desktop fragment, and any other mode starts the
 * default badge apps screen from the launcher settings fragment. Both branches return false,
 * leaving the click unconsumed.
 */
package com.torrovex.launcher.setting.fragment;

import android.content.Intent;
import android.preference.Preference;

import com.torrovex.launcher.appbadge.DefaultBadgeAppsActivity;
import com.torrovex.launcher.setting.SearchStyleActivity;

final class DesktopClickListener implements Preference.OnPreferenceClickListener {
    public final int mode;
    final SettingPreFragment fragment;

    public DesktopClickListener(SettingPreFragment settingPreFragment, int i) {
        mode = i;
        fragment = settingPreFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        int mode = this.mode;
        SettingPreFragment fragment = this.fragment;


        switch (mode) {
            case 0: {
                DesktopPreFragment desktopPreFragment = (DesktopPreFragment) fragment;
                // A failure to start the activity is printed and swallowed, so the settings screen
                // stays open.
                try {
                    Intent intent = new Intent(desktopPreFragment.getActivity(), SearchStyleActivity.class);
                    desktopPreFragment.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

            default: {
                LauncherSettingFragment launcherSettingFragment = (LauncherSettingFragment) fragment;
                int i = DefaultBadgeAppsActivity.DEFAULT_INDEX;
                Intent intent = new Intent(launcherSettingFragment.getActivity(),
                        DefaultBadgeAppsActivity.class);
                // Started through the host activity and outside any try block, so an exception
                // here reaches the caller.
                launcherSettingFragment.getActivity().startActivity(intent);
                return false;

            }
        }

    }
}
