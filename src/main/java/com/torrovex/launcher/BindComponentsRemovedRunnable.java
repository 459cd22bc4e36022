/*
 * Captures package names, components and a user, so bindWorkspaceComponentsRemoved can run later
 * with them. Both sets are passed by reference.
 */
package com.torrovex.launcher;

import android.os.UserHandle;

import java.util.HashSet;

/**
 * Defers removal of workspace items that match the given package names or components. The removal
 * is limited to one user profile.
 */
final class BindComponentsRemovedRunnable implements Runnable {
    final Launcher launcher;
    final HashSet packageNames;
    final HashSet components;
    final UserHandle user;

    public BindComponentsRemovedRunnable(Launcher launcher, HashSet packageNames, HashSet components, UserHandle user) {
        this.launcher = launcher;
        this.packageNames = packageNames;
        this.components = components;
        this.user = user;
    }

    @Override
    public final void run() {
        // All three values go through as they are. Which items match is decided inside
        // bindWorkspaceComponentsRemoved, not here.
        launcher.bindWorkspaceComponentsRemoved(packageNames, components, user);
    }
}
