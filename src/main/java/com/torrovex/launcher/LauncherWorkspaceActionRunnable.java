/*
 * Runs one of five launcher steps, chosen by the action code fixed at construction:
 * exitSpringLoadedDragModeDelayed, moving the workspace to its default screen, focusing the focus
 * target view from touch, binding the held temporary app list, or resetting the requested
 * orientation. The launcher's fields are read at run time, not at creation, so each run sees the
 * launcher's current workspace and list.
 */
package com.torrovex.launcher;

import android.content.pm.ActivityInfo;

/**
 * Runnable whose action value picks the launcher step to run; any value above 3 resets the
 * requested orientation.
 */
final class LauncherWorkspaceActionRunnable implements Runnable {
    public final int action;
    final Launcher launcher;

    public LauncherWorkspaceActionRunnable(final int action, final Launcher launcher) {
        this.action = action;
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        // Codes outside 0 to 3, negative ones included, fall to the default branch.
        switch (this.action) {
            case 0:
                this.launcher.exitSpringLoadedDragModeDelayed(0, null, false);
                return;
            case 1:
                final Workspace mWorkspace = this.launcher.mWorkspace;
                // With no workspace at run time, action 1 does nothing.
                if (mWorkspace != null) {
                    mWorkspace.moveToDefaultScreen(true);
                    return;
                }
                return;
            case 2:
                Launcher.getFocusTargetView(this.launcher).requestFocusFromTouch();
                return;
            case 3:
                this.launcher.bindAllApplications(this.launcher.mTmpAppsList);
                // The temporary list is cleared after binding, so this action must run only once
                // per list.
                this.launcher.mTmpAppsList = null;
                return;
            default:
                this.launcher.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }
}
