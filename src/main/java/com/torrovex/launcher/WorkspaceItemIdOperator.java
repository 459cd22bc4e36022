/*
 * Item operator that finds a workspace view by the numeric id of its item info.
 */
package com.torrovex.launcher;

import android.view.View;

final class WorkspaceItemIdOperator implements Workspace$ItemOperator {
    /**
     * Compared with == against ItemInfo.id.
     */
    final long itemId;

    public WorkspaceItemIdOperator(long itemId) {
        this.itemId = itemId;
    }

    @Override
    public final boolean evaluate(View view, ItemInfo itemInfo) {
        // Matches by item id. A view with no item info never matches.
        return itemInfo != null && itemInfo.id == itemId;
    }
}
