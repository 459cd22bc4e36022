/*
 * Adds a pending item to the launcher as a deferred step. The container and screen are fixed when
 * the runnable is built, while the cell is read from the workspace when it runs.
 */
package com.torrovex.launcher;

final class WorkspaceAddPendingItemRunnable implements Runnable {
    final Workspace workspace;
    final PendingAddItemInfo pendingInfo;
    final long container;
    final long screenId;
    /**
     * Only spanX and spanY of this item are used. The pending info says what gets added.
     */
    final ItemInfo item;

    public WorkspaceAddPendingItemRunnable(Workspace workspace, PendingAddItemInfo pendingAddItemInfo, long container, long screenId, ItemInfo itemInfo) {
        this.workspace = workspace;
        this.pendingInfo = pendingAddItemInfo;
        this.container = container;
        this.screenId = screenId;
        this.item = itemInfo;
    }

    @Override
    public final void run() {
        // The flag is set before addPendingItem, so it is already in effect during the add.
        workspace.mDeferRemoveExtraEmptyScreen = true;
        // mTargetCell is read when run() executes, not when this runnable is built.
        workspace.mLauncher.addPendingItem(pendingInfo, container, screenId, workspace.mTargetCell, item.spanX, item.spanY);
    }
}
