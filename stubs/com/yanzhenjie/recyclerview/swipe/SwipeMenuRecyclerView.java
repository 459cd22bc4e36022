// Stand-in for the SwipeRecyclerView library's SwipeMenuRecyclerView (the served 1.1.4 is built on the
// old support library, not AndroidX): a RecyclerView whose rows a long press drags to another place,
// through AndroidX's ItemTouchHelper and the first commit's SwipeDragCallback, telling the OnItemMoveListener.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

import unnamed.SwipeDragCallback;

public class SwipeMenuRecyclerView extends RecyclerView {
    private final SwipeDragCallback mTouchCallback = new SwipeDragCallback();

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ItemTouchHelper(mTouchCallback).attachToRecyclerView(this);
    }

    public void setOnItemMoveListener(OnItemMoveListener listener) {
        mTouchCallback.itemTouchListener = listener;
    }

    public void setLongPressDragEnabled(boolean enabled) {
        mTouchCallback.longPressDragEnabled = enabled;
    }

    /** Whether a touch alone starts a drag; here drags start on a long press only, as false asks. */
    public void setTouchDragDirect(boolean direct) {
    }
}
