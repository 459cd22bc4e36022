// Stand-in for the SwipeRecyclerView library's SwipeMenuRecyclerView (the served 1.1.4 is built on the
// old support library, not AndroidX): a RecyclerView whose rows a long press drags to another place,
// through AndroidX's ItemTouchHelper, telling the OnItemMoveListener.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

public class SwipeMenuRecyclerView extends RecyclerView {
    private OnItemMoveListener mOnItemMoveListener;
    private boolean mLongPressDragEnabled;

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder source, @NonNull ViewHolder target) {
                if (mOnItemMoveListener != null) {
                    mOnItemMoveListener.onItemMove(source, target);
                }
                return mOnItemMoveListener != null;
            }

            @Override
            public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
                if (mOnItemMoveListener != null) {
                    mOnItemMoveListener.onItemDismiss(viewHolder);
                }
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return mLongPressDragEnabled;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }
        }).attachToRecyclerView(this);
    }

    public void setOnItemMoveListener(OnItemMoveListener listener) {
        mOnItemMoveListener = listener;
    }

    public void setLongPressDragEnabled(boolean enabled) {
        mLongPressDragEnabled = enabled;
    }

    /** Whether a touch alone starts a drag; here drags start on a long press only, as false asks. */
    public void setTouchDragDirect(boolean direct) {
    }
}
