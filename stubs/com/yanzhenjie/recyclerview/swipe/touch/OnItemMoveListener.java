// Stand-in for the SwipeRecyclerView library's OnItemMoveListener (the served 1.1.4 is built on the old
// support library, not AndroidX): told when a row is dragged onto another or swiped away.
package com.yanzhenjie.recyclerview.swipe.touch;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemMoveListener {
    void onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder);

    void onItemDismiss(RecyclerView.ViewHolder srcHolder);
}
