/*
 * Turns an overview button's click into one of two launcher actions, chosen by the action code
 * fixed when the listener is made.
 */
package com.torrovex.launcher;

import android.view.View;

import com.welrovan.theme.store.KKStoreTabHostActivity;

/**
 * Overview button listener: action 0 opens the theme store splash, and any other value opens
 * settings.
 */
final class ThemeOrSettingsButtonListener extends OverviewButtonClickListener {
    public final int action;
    final Launcher launcher;

    public ThemeOrSettingsButtonListener(final int action, final Launcher launcher) {
        super();
        this.action = action;
        this.launcher = launcher;
    }

    @Override
    public final void handleViewClick(final View view) {
        // Only 0 picks the store; every other code, negative ones included, goes to settings. Only
        // the settings path gets the clicked view.
        switch (this.action) {
            case 0:
                KKStoreTabHostActivity.launchSplash(this.launcher, "THEME", false);
                return;
            default:
                this.launcher.onClickSettingsButton(view);
        }
    }
}
