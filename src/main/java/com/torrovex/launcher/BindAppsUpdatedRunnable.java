/*
 * Holds a launcher and an app list by reference and, when run, forwards the list to
 * bindAppsUpdated. Changes made to the list before it runs are seen.
 */
package com.torrovex.launcher;

import java.util.ArrayList;

/**
 * Defers bindAppsUpdated so it can be posted and run later on the launcher.
 */
final class BindAppsUpdatedRunnable implements Runnable {
    final Launcher launcher;
    final ArrayList apps;

    public BindAppsUpdatedRunnable(Launcher launcher, ArrayList apps) {
        this.launcher = launcher;
        this.apps = apps;
    }

    @Override
    public final void run() {
        launcher.bindAppsUpdated(apps);
    }
}
