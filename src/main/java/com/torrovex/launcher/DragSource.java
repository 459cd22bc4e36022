/*
 * Implemented by views that start drags, so that the drop's outcome, a success or a fling to
 * delete, reaches them.
 */
package com.torrovex.launcher;

import android.view.View;

/** Where a drag starts: told where its item went once the drag ends. */
public interface DragSource {

    void onDropCompleted(View target, DropTarget$DragObject d, boolean isFlingToDelete, boolean success);
}
