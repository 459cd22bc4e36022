/*
 * Holds the arguments of a finished drop so the folder can run onDropCompleted later; when run, it
 * forwards them unchanged and then clears the folder's mDeferredAction.
 */
package com.torrovex.launcher.folder;

import android.view.View;

import com.torrovex.launcher.DropTarget$DragObject;

/**
 * Captures the drop arguments so onDropCompleted can run later.
 */
final class FolderDeferredDropCompletion implements Runnable {
    final Folder folder;
    final View target;
    final DropTarget$DragObject dragObject;
    final boolean isFlingToDelete;
    final boolean success;

    public FolderDeferredDropCompletion(Folder folder, View target, DropTarget$DragObject dragObject, boolean isFlingToDelete, boolean success) {
        super();
        this.folder = folder;
        this.target = target;
        this.dragObject = dragObject;
        this.isFlingToDelete = isFlingToDelete;
        this.success = success;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The completion runs before mDeferredAction is cleared, so during onDropCompleted the
        // folder still holds this action.
        folder.onDropCompleted(target, dragObject, isFlingToDelete, success);
        // Clears the reference after the deferred completion has run.
        folder.mDeferredAction = null;
    }
}
