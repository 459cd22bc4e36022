/*
 * Packs a pointer's raw screen coordinates into one offset value; getRawX and getRawY with a
 * pointer index need API 29 or higher.
 */
package unnamed;

import android.view.MotionEvent;

public final class RawPointerPosition {
    public static final RawPointerPosition INSTANCE = new RawPointerPosition();

    public final long getRawOffset(MotionEvent motionEvent, int pointerIndex) {
        return BackgroundTasks.offsetOf(motionEvent.getRawX(pointerIndex), motionEvent.getRawY(pointerIndex));
    }
}
