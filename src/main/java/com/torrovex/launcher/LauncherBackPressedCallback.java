/*
 * Forwards each back event from the activity's dispatcher to the launcher's onBackPressed while
 * the callback stays enabled.
 */
package com.torrovex.launcher;

import androidx.activity.OnBackPressedCallback;

/**
 * Back callback, enabled from construction, that sends the event to the launcher.
 */
final class LauncherBackPressedCallback extends OnBackPressedCallback {
    final Launcher launcher;

    public LauncherBackPressedCallback(final Launcher launcher) {
        super(true);
        this.launcher = launcher;
    }

    @Override
    public final void handleOnBackPressed() {
        this.launcher.onBackPressed();
    }
}
