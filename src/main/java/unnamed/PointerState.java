/*
 * Captures one pointer input step: the list of pointer changes, the button state of the underlying
 * MotionEvent when there is one, and a numeric event type. When an event is present, the type
 * comes from the MotionEvent's masked action. Otherwise it is inferred from the changes through
 * FontFileReader's release and press checks.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.List;

public final class PointerState {

    public final List changes;
    public final int buttonState;
    public int eventType;

    public PointerState(List list, EventHolder internalEvent) {
        MotionEvent metaEvent;
        MotionEvent event;
        this.changes = list;
        // The MotionEvent sits two holders deep: internalEvent.value is itself an EventHolder
        // whose value is the event. With no event, the button state is 0.
        MotionEvent buttonEvent = internalEvent != null ? (MotionEvent) ((EventHolder) internalEvent.value).value : null;
        this.buttonState = buttonEvent != null ? buttonEvent.getButtonState() : 0;
        if (internalEvent != null) {
            metaEvent = (MotionEvent) ((EventHolder) internalEvent.value).value;
        } else {
            metaEvent = null;
        }
        if (metaEvent != null) {
            metaEvent.getMetaState();
        }
        if (internalEvent != null) {
            event = (MotionEvent) ((EventHolder) internalEvent.value).value;
        } else {
            event = null;
        }
        // Event type: 1 down, 2 up, 3 move, 4 hover enter, 5 hover exit, 6 scroll, 0 other
        int i = 0;
        // Without an event, each change is checked in list order, release before press. The first
        // hit decides the type, and reaching the end gives 3. Example: [moved, pressed, released]
        // stops at index 1 as 1. An empty list gives 3.
        if (event == null) {
            int size = list.size();
            while (true) {
                if (i < size) {
                    PointerChange change = (PointerChange) list.get(i);
                    if (FontFileReader.isReleased(change)) {
                        i = 2;
                        break;
                    } else if (FontFileReader.isPressed(change)) {
                        i = 1;
                        break;
                    } else {
                        i++;
                    }
                } else {
                    i = 3;
                    break;
                }
            }
        } else {
            // These are MotionEvent action constants. DOWN and POINTER_DOWN map to 1, UP and
            // POINTER_UP to 2, and MOVE and HOVER_MOVE to 3. SCROLL maps to 6, HOVER_ENTER to 4
            // and HOVER_EXIT to 5. CANCEL and anything else give 0.
            int actionMasked = event.getActionMasked();
            if (actionMasked != 0) {
                if (actionMasked != 1) {
                    if (actionMasked != 2) {
                        switch (actionMasked) {
                            case 5:
                                i = 1;
                                break;
                            case 6:
                                i = 2;
                                break;
                            case 7:
                                i = 3;
                                break;
                            case 8:
                                i = 6;
                                break;
                            case 9:
                                i = 4;
                                break;
                            case 10:
                                i = 5;
                                break;
                            default:
                                i = 0;
                                break;
                        }
                    } else {
                        i = 3;
                    }
                } else {
                    i = 2;
                }
            } else {
                i = 1;
            }
        }
        this.eventType = i;
    }
}
