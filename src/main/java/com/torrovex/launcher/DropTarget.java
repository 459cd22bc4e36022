/*
 * The calls a drop target answers for a drag: whether it accepts the drop, the drop itself, and
 * its bounds in the drag layer so the pointer can be tested against it.
 */
package com.torrovex.launcher;

import android.graphics.Rect;

/** A view that an item dragged by the DragController can be dropped on. */
public interface DropTarget {

    /** Whether the item may be dropped at the drag's place. */
    boolean acceptDrop(DropTarget$DragObject d);

    void onDrop(DropTarget$DragObject d);

    /** The target's rect in the drag layer's coordinates. */
    void getHitRectRelativeToDragLayer(Rect outRect);
}
