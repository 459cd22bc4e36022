/*
 * Captures the launcher and a widget list, and passes that list to bindWidgetsRestored when run.
 * The list is held by reference.
 */
package com.torrovex.launcher;

import java.util.ArrayList;

/**
 * Defers bindWidgetsRestored on the given widget list for a later run on the launcher.
 */
final class BindWidgetsRestoredRunnable implements Runnable {
    final Launcher launcher;
    final ArrayList widgets;

    public BindWidgetsRestoredRunnable(Launcher launcher, ArrayList widgets) {
        this.launcher = launcher;
        this.widgets = widgets;
    }

    @Override
    public final void run() {
        launcher.bindWidgetsRestored(widgets);
    }
}
