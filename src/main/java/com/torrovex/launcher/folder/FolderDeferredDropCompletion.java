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

    public FolderDeferredDropCompletion(Folder folder, View view, DropTarget$DragObject dragObject, boolean z, boolean z2) {
        super();
        this.folder = folder;
        this.target = view;
        this.dragObject = dragObject;
        this.isFlingToDelete = z;
        this.success = z2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        folder.onDropCompleted(target, dragObject, isFlingToDelete, success);
        // Clears the reference after the deferred completion has run.
        folder.mDeferredAction = null;
    }
}
