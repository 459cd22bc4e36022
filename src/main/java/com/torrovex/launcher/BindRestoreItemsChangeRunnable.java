/*
 * Holds a launcher and a set of updates, then calls bindRestoreItemsChange with that set when run,
 * so the call can be posted for later.
 */
package com.torrovex.launcher;

import java.util.HashSet;

/**
 * Defers bindRestoreItemsChange on the given set for a later run on the launcher.
 */
final class BindRestoreItemsChangeRunnable implements Runnable {
    final Launcher launcher;
    final HashSet updates;

    public BindRestoreItemsChangeRunnable(Launcher launcher, HashSet updates) {
        this.launcher = launcher;
        this.updates = updates;
    }

    @Override
    public final void run() {
        launcher.bindRestoreItemsChange(updates);
    }
}
