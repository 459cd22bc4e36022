/*
 * Captures a launcher and one widget item, so that bindAppWidget can be queued and later called
 * with that same item reference.
 */
package com.torrovex.launcher;

/**
 * Defers binding of a single app widget.
 */
final class BindAppWidgetRunnable implements Runnable {
    final LauncherAppWidgetInfo val$item;
    final Launcher launcher;

    public BindAppWidgetRunnable(final Launcher launcher, final LauncherAppWidgetInfo val$item) {
        this.launcher = launcher;
        this.val$item = val$item;
    }

    @Override
    public final void run() {
        this.launcher.bindAppWidget(this.val$item);
    }
}
