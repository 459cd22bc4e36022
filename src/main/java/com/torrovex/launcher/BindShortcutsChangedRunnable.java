/*
 * Stores two shortcut lists and a user handle, and replays them into bindShortcutsChanged when
 * run.
 */
package com.torrovex.launcher;

import android.os.UserHandle;

import java.util.ArrayList;

/**
 * Carries updated and removed shortcuts for one user into bindShortcutsChanged. The lists are held
 * by reference, so later changes to them show up when it runs.
 */
final class BindShortcutsChangedRunnable implements Runnable {
    final Launcher launcher;
    final ArrayList updated;
    final ArrayList removed;
    final UserHandle user;

    public BindShortcutsChangedRunnable(Launcher launcher, ArrayList updated, ArrayList removed, UserHandle user) {
        this.launcher = launcher;
        this.updated = updated;
        this.removed = removed;
        this.user = user;
    }

    @Override
    public final void run() {
        // The lists reach the launcher in the order updated, then removed, followed by the user
        // that scopes both.
        launcher.bindShortcutsChanged(updated, removed, user);
    }
}
