/*
 * Redraws every folder icon whose id was collected during the icon pass, so the folder's badge
 * reflects the apps inside it.
 */
package com.torrovex.launcher;

import android.view.View;

import com.torrovex.launcher.folder.FolderIcon;

import java.util.HashSet;

/** The second pass of a badge update: the folder icons that hold an app whose badge changed are drawn again. */
final class WorkspaceBadgeFolderOperator implements Workspace$ItemOperator {
    final Workspace workspace;
    /**
     * Holds container ids of icons whose badges changed; a folder matches when its own id is among
     * them.
     */
    final HashSet<Long> folderIds;

    public WorkspaceBadgeFolderOperator(Workspace workspace, HashSet folderIds) {
        this.workspace = workspace;
        this.folderIds = folderIds;
    }

    @Override
    public boolean evaluate(View view, ItemInfo info) {
        if (info instanceof FolderInfo && view instanceof FolderIcon && folderIds.contains(info.id)) {
            view.invalidate();
        }
        // Always false, so the walk never stops early and every folder is checked.
        return false;
    }
}
