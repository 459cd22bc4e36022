package com.torrovex.launcher.setting.fragment;

import android.content.Context;
import android.content.Intent;
import android.preference.Preference;

import com.welrovan.sidebar.SiderBarConfigActivity;
import com.welrovan.theme.store.KKStoreTabHostActivity;

/**
 * Click listener shared by several fragments; mode picks the action and the cast of owner, so a
 * mismatched owner type throws ClassCastException.
 */
final class ThemePreFragment$2 implements Preference.OnPreferenceClickListener {
    public final int mode;
    final SettingPreFragment owner;

    public ThemePreFragment$2 (SettingPreFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Intent intent;
        switch (mode) {
            case 0:
                ThemePreFragment.setWaitForResume((ThemePreFragment) owner);
                KKStoreTabHostActivity.launchSplash(((ThemePreFragment) owner).mContext, null, false);
                // Returning false leaves the click unconsumed by this listener.
                return false;
            case 1:
                DrawerPreFragment.showDrawerGridDialog((DrawerPreFragment) owner);
                return false;
            default:
                Context context = ((LauncherSettingFragment) owner).getActivity();
                intent = new Intent(context, SiderBarConfigActivity.class);
                // NEW_TASK lets the start work from a context that may not be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("sidebar_show_choose_bg_style", false);
                try {
                    // Start failures are swallowed, so the click does nothing in that case.
                    context.startActivity(intent);
                } catch (Exception e) {

                }
                return false;
        }
    }
}
