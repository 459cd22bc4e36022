/*
 * ItemTouchHelper callback that sets drag and swipe directions from the RecyclerView's layout
 * manager, fades rows as they are swiped, and forwards moves and dismissals to an
 * OnItemMoveListener. Both gestures stay off until their flags are set, and without a listener a
 * move is refused and a swipe changes no data.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

public final class SwipeDragCallback extends ItemTouchHelper.Callback {
    public boolean longPressDragEnabled = false;
    public boolean swipeEnabled = false;
    public OnItemMoveListener itemTouchListener;

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Grid is tested before linear because GridLayoutManager extends LinearLayoutManager. The
        // flags are UP 1, DOWN 2, LEFT 4 and RIGHT 8. A grid drags in all four directions (15) and
        // swipes across its scroll axis: 3 for a horizontal grid, 12 for a vertical one.
        if (layoutManager instanceof GridLayoutManager) {
            final int flag = ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL
            ? ItemTouchHelper.Callback.makeMovementFlags(15, 3)
            : ItemTouchHelper.Callback.makeMovementFlags(15, 12);
            return flag;
        } else if (layoutManager instanceof LinearLayoutManager) {
            // A horizontal list drags left or right (12) and swipes up or down (3). A vertical
            // list drags up or down (3) and swipes left or right (12).
            final int flag = ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL
            ? ItemTouchHelper.Callback.makeMovementFlags(12, 3)
            : ItemTouchHelper.Callback.makeMovementFlags(3, 12);
            return flag;
        } else {
            // Any other layout manager allows no movement at all.
            return ItemTouchHelper.Callback.makeMovementFlags(0x0, 0x0);
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return this.longPressDragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return this.swipeEnabled;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // actionState 1 is ACTION_STATE_SWIPE, so only swipes fade the row. Under a layout manager
        // that is not linear, alpha stays 1.
        if (actionState == 1) {
            float alpha = 1 - 0;
            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                final int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
                if (orientation == RecyclerView.HORIZONTAL) {
                    // Alpha falls as the swipe moves across the scroll axis. In a vertical list
                    // 200 px wide, dX = 50 gives 1 - 50/200 = 0.75.
                    alpha = 1 - Math.abs(dY) / viewHolder.itemView.getHeight();
                } else if (orientation == RecyclerView.VERTICAL) {
                    alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth();
                }
            }
            viewHolder.itemView.setAlpha(alpha);
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder dest) {
        if (this.itemTouchListener != null) {
            this.itemTouchListener.onItemMove(source, dest);
            // Returning true tells ItemTouchHelper that the move happened; with no listener it
            // returns false.
            return true;
        }
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // A swiped-away row is dismissed through the listener.
        if (this.itemTouchListener != null) {
            this.itemTouchListener.onItemDismiss(viewHolder);
        }
    }
}
