package com.torrovex.launcher;

import androidx.activity.OnBackPressedCallback;

/**
 * Back callback, enabled from construction, that sends the event to the launcher.
 */
final class Launcher$2 extends OnBackPressedCallback {
    final Launcher launcher;

    public Launcher$2(final Launcher launcher) {
        super(true);
        this.launcher = launcher;
    }

    @Override
    public final void handleOnBackPressed() {
        this.launcher.onBackPressed();
    }
}
