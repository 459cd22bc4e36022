package com.torrovex.launcher;

import android.view.View;

final class Workspace$24 implements Workspace$ItemOperator {
    final long itemId;

    public Workspace$24(long itemId) {
        this.itemId = itemId;
    }

    @Override
    public final boolean evaluate(View view, ItemInfo itemInfo) {
        // Matches by item id. A view with no item info never matches.
        return itemInfo != null && itemInfo.id == itemId;
    }
}
