/*
 * Filters clicks so subclasses see them only in overview state. A click with no launcher for the
 * view's context, or with no workspace, is dropped silently.
 */
package com.torrovex.launcher;

import android.view.View;

/** A button of the overview panel: it acts only while the workspace shows the overview. */
public abstract class OverviewButtonClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        Launcher launcher = Launcher.getLauncher(view.getContext());
        if (launcher != null && launcher.mWorkspace != null
                && launcher.mWorkspace.mState == Workspace.State.OVERVIEW) {
            handleViewClick(view);
        }
    }

    public abstract void handleViewClick(View view);
}
