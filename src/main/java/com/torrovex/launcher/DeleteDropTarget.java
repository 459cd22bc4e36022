/*
 * Hands the removal to Launcher.removeItem with deleteFromDb set, so the item's view goes and its
 * database row goes with it.
 */
package com.torrovex.launcher;

import android.view.View;

/** Removes an item of the home screen, the dock or a folder, with its row in the launcher's database. */
public class DeleteDropTarget {

    public static void removeWorkspaceOrFolderItem(View view, ItemInfo item, Launcher launcher) {
        launcher.removeItem(view, item, true);
    }
}
