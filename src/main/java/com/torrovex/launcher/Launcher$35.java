package com.torrovex.launcher;

/**
 * Defers binding of a single app widget.
 */
final class Launcher$35 implements Runnable {
    final LauncherAppWidgetInfo val$item;
    final Launcher launcher;

    public Launcher$35(final Launcher launcher, final LauncherAppWidgetInfo val$item) {
        this.launcher = launcher;
        this.val$item = val$item;
    }

    @Override
    public final void run() {
        this.launcher.bindAppWidget(this.val$item);
    }
}
