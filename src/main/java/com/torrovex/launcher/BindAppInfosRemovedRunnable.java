/*
 * Wraps a call to bindAppInfosRemoved with the list captured at construction, so the call can be
 * queued and run later. The list is held by reference.
 */
package com.torrovex.launcher;

import java.util.ArrayList;

/**
 * Defers bindAppInfosRemoved on the given list for a later run on the launcher.
 */
final class BindAppInfosRemovedRunnable implements Runnable {
    final Launcher launcher;
    final ArrayList appInfos;

    public BindAppInfosRemovedRunnable(Launcher launcher, ArrayList appInfos) {
        this.launcher = launcher;
        this.appInfos = appInfos;
    }

    @Override
    public final void run() {
        launcher.bindAppInfosRemoved(appInfos);
    }
}
