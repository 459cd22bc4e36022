/*
 * Mutable carrier for one drag. The coordinates stay -1 until set, and the two flags record
 * whether the drag finished or was cancelled.
 */
package com.torrovex.launcher;

/** What a drag hands to the place it is dropped on: the dragged item and where the drag ended. */
public class DropTarget$DragObject {

    public int x = -1;
    public int y = -1;
    public ItemInfo dragInfo;
    public DragSource dragSource;
    public boolean dragComplete;
    public boolean cancelled;
}
