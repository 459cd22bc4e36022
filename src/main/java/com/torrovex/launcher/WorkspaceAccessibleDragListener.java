/*
 * Switches accessible drag on or off for the workspace. The base adapter is given the parent
 * workspace, and enableAccessibleDrag adds two things: the hotseat layout gets the same state, and
 * the workspace's click listener is swapped.
 */
package com.torrovex.launcher;

import com.torrovex.launcher.accessibility.AccessibleDragListenerAdapter;

final class WorkspaceAccessibleDragListener extends AccessibleDragListenerAdapter {
    final Workspace workspace;

    /**
     * workspace is stored separately from parent because enableAccessibleDrag needs its launcher
     * and click listener.
     */
    public WorkspaceAccessibleDragListener(Workspace workspace, Workspace parent) {
        super(parent, 2);
        this.workspace = workspace;
    }

    @Override
    public final void enableAccessibleDrag(boolean enable) {
        super.enableAccessibleDrag(enable);
        // The hotseat layout follows the same accessible-drag state as the workspace pages.
        setEnableForLayout(workspace.mLauncher.mHotseat.getLayout(), enable);
        // While accessible drag is on, clicks on the workspace no longer reach the launcher.
        // Turning it off makes the launcher the click listener again.
        workspace.setOnClickListener(enable ? null : workspace.mLauncher);
    }
}
