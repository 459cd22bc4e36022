/*
 * Moves a text cursor handle as the user drags it, working on the shared state of a
 * SelectionController. A press records where the drag starts, resets the running distance and
 * marks the cursor handle as dragged; each drag event adds its delta, maps the new point to a text
 * offset and, when that offset differs from the current selection, emits a collapsed selection
 * through the controller's change callback. Release and stop clear the dragging handle and
 * position, while drag end and cancel do nothing, so onPress must come first for the start
 * position to be valid.
 */
package unnamed;

public final class CursorDragHandler implements DragGestureListener {
    public final SelectionController model;

    public CursorDragHandler(SelectionController controller) {
        this.model = controller;
    }

    @Override // unnamed.DragGestureListener
    public final void onDrag(long delta) {
        SelectionController controller = this.model;
        // Deltas accumulate in dragTotalDistance, so the new point is always the press position
        // plus this sum rather than the last point plus one delta.
        controller.dragTotalDistance = Position.plus(controller.dragTotalDistance, delta);
        FieldState fieldState = controller.fieldState;
        if (fieldState != null) {
            LayoutResult textLayout = fieldState.getLayoutResult();
            if (textLayout != null) {
                long newPosition = Position.plus(controller.dragStartPosition, controller.dragTotalDistance);
                controller.currentDragPosition.setValue(new Position(newPosition));
                PairBoundClamp pairBoundClamp = controller.boundClamp;
                Position dragPosition = controller.getCurrentDragPosition();
                // Throws NullPointerException if the current drag position is null.
                dragPosition.getClass();
                int offset = textLayout.getOffsetForPosition(dragPosition.packedValue, true);
                offset = pairBoundClamp.coerceSecond(offset);
                // Start and end are the same offset, giving a collapsed cursor rather than a
                // selected span.
                long range = TextRanges.range(offset, offset);
                if (!RangeUtils.sameRange(range, controller.getTextValue().selection)) {
                    FieldState currentState = controller.fieldState;
                    // Haptic feedback fires only when the field state is absent or focused; the
                    // value change below is sent either way.
                    if (currentState == null || ((Boolean) currentState.hasFocus.getValue()).booleanValue()) {
                        FeedbackPerformer feedback = controller.hapticFeedback;
                        if (feedback != null) {
                            ((VibrationFeedback) feedback).perform();
                        }
                    }
                    controller.onValueChange.invoke(SelectionController.createValue(controller.getTextValue().text, range));
                }
            }
        }
    }

    @Override // unnamed.DragGestureListener
    public final void onDragEnd() {
    }

    @Override // unnamed.DragGestureListener
    public final void onCancel() {
    }

    @Override // unnamed.DragGestureListener
    public final void onPress(long position) {
        SelectionController controller = this.model;
        long handle = controller.getHandleOffset(true);
        PropertyKey handleKey = SelectionSemantics.handleKey;
        // The target point is one pixel above the handle offset; it is then coerced into the text
        // layout to become the drag start.
        long target = BackgroundTasks.offsetOf(Position.getX(handle), Position.getY(handle) - 1.0f);
        FieldState fieldState = controller.fieldState;
        if (fieldState != null) {
            LayoutResult textLayout = fieldState.getLayoutResult();
            if (textLayout != null) {
                long start = textLayout.coercePosition(target);
                controller.dragStartPosition = start;
                controller.currentDragPosition.setValue(new Position(start));
                // Resetting the total makes the next onDrag measure from this new start.
                controller.dragTotalDistance = 0L;
                controller.draggingHandle.setValue(HandleType.Cursor);
                controller.setToolbarVisible(false);
            }
        }
    }

    @Override // unnamed.DragGestureListener
    public final void onRelease() {
        SelectionController controller = this.model;
        // onRelease and onStop clear the same two values; dragStartPosition and dragTotalDistance
        // keep their values until the next press.
        controller.draggingHandle.setValue(null);
        controller.currentDragPosition.setValue(null);
    }

    @Override // unnamed.DragGestureListener
    public final void onStop() {
        SelectionController controller = this.model;
        controller.draggingHandle.setValue(null);
        controller.currentDragPosition.setValue(null);
    }
}
