/*
 * Holds everything a drop needs to finish, so completion can run later. run() restores the drag
 * cell, reports the result to the workspace and clears the pending deferred action.
 */
package com.torrovex.launcher;

import android.view.View;

final class WorkspaceDeferredDropCompletion implements Runnable {
    final Workspace workspace;
    final CellLayout$CellInfo dragInfo;
    final View target;
    final DropTarget$DragObject dragObject;
    /**
     * isFlingToDelete and success are passed unchanged to onDropCompleted.
     */
    final boolean isFlingToDelete;
    final boolean success;

    public WorkspaceDeferredDropCompletion(Workspace workspace, CellLayout$CellInfo cellInfo, View target, DropTarget$DragObject dragObject, boolean isFlingToDelete, boolean success) {
        this.workspace = workspace;
        this.dragInfo = cellInfo;
        this.target = target;
        this.dragObject = dragObject;
        this.isFlingToDelete = isFlingToDelete;
        this.success = success;
    }

    @Override
    public final void run() {
        // The drag's cell, captured when the drop was deferred, is restored before onDropCompleted
        // runs. mDeferredAction is reset only afterwards, so no deferred action is left pending.
        Workspace.clearDragInfo(workspace, dragInfo);
        workspace.onDropCompleted(target, dragObject, isFlingToDelete, success);
        workspace.mDeferredAction = null;
    }
}
