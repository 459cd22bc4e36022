/*
 * A null preDragCondition lets the drag start at once; DragController replaces null options with a
 * default instance.
 */
package com.torrovex.launcher.dragndrop;

/** How a drag starts: with a pre-drag condition, the drag waits until the condition lets it start. */
public class DragOptions {

    public DragOptions$PreDragCondition preDragCondition;
}
