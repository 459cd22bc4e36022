/*
 * Walks workspace items and detaches the listeners from every folder icon it meets.
 */
package com.torrovex.launcher;

import android.view.View;

import com.torrovex.launcher.folder.FolderIcon;

final class WorkspaceFolderListenerRemover implements Workspace$ItemOperator {
    @Override
    public final boolean evaluate(View view, ItemInfo itemInfo) {
        if (view instanceof FolderIcon) {
            ((FolderIcon) view).removeListeners();
            // False in both branches, so every view is visited.
            return false;
        }
        return false;
    }

    public WorkspaceFolderListenerRemover() {
    }
}
