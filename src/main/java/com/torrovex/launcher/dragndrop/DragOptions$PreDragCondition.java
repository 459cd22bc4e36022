/*
 * DragController asks shouldStartDrag with the distance in pixels from the down point, first with
 * 0 when the drag starts and then on every move. It calls onPreDragStart once when the drag is
 * held back. It calls onPreDragEnd once: with true when a move passes the check, with false on
 * release or cancel.
 */
package com.torrovex.launcher.dragndrop;

import com.torrovex.launcher.DropTarget$DragObject;

/** Holds a drag back (while an icon's menu shows) until the pointer has moved far enough. */
public interface DragOptions$PreDragCondition {

    boolean shouldStartDrag(double distanceDragged);

    void onPreDragStart(DropTarget$DragObject dragObject);

    /** The pre-drag ended: dragStarted tells whether the real drag began. */
    void onPreDragEnd(DropTarget$DragObject dragObject, boolean dragStarted);
}
