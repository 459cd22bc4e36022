/*
 * Runs one of three Launcher window steps, chosen by action. Action 0 hides the notification bar,
 * and action 1 leaves spring-loaded drag mode after a 500 ms delay. Any other value moves focus to
 * the widgets view.
 */
package com.torrovex.launcher;

/**
 * Runnable whose action value picks the step; any value above 1 gives the widgets view focus.
 */
final class LauncherWindowActionRunnable implements Runnable {
    public final int action;
    final Launcher launcher;

    public LauncherWindowActionRunnable(final int action, final Launcher launcher) {
        this.action = action;
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.launcher.hideNotificationBar();
                return;
            case 1:
                this.launcher.exitSpringLoadedDragModeDelayed(500, null, true);
                return;
            default:
                // mWidgetsView is read at run time and is not checked for null.
                this.launcher.mWidgetsView.requestFocus();
        }
    }
}
