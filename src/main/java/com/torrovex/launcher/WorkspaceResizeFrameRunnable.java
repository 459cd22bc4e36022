/*
 * Deferred request to show a resize frame for a widget's host view on the launcher's drag layer.
 * Page transitions are checked only when it runs.
 */
package com.torrovex.launcher;

final class WorkspaceResizeFrameRunnable implements Runnable {
    final Workspace workspace;
    final LauncherAppWidgetHostView hostView;
    /**
     * hostView and cellLayout are captured at construction and used as they are when run() fires.
     */
    final CellLayout cellLayout;

    public WorkspaceResizeFrameRunnable(Workspace workspace, LauncherAppWidgetHostView launcherAppWidgetHostView, CellLayout cellLayout) {
        this.workspace = workspace;
        this.hostView = launcherAppWidgetHostView;
        this.cellLayout = cellLayout;
    }

    @Override
    public final void run() {
        // If a page transition is in progress when this runs, the resize frame is skipped, not
        // retried.
        if (!workspace.mIsPageInTransition) {
            workspace.mLauncher.mDragLayer.addResizeFrame(hostView, cellLayout);
        }
    }
}
