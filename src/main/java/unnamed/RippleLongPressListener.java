/*
 * A gesture listener for a RippleView: a long press starts a ripple at the press point and marks
 * the view as long-pressed, and single-tap events are reported as handled.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.welrovan.theme.store.RippleView;

public final class RippleLongPressListener
extends GestureDetector.SimpleOnGestureListener {
    public final RippleView rippleView;

    public RippleLongPressListener(RippleView rippleView) {
        this.rippleView = rippleView;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        // The ripple is created before the long-pressed flag is set.
        super.onLongPress(motionEvent);
        this.rippleView.createRipple(motionEvent);
        this.rippleView.setLongPressed(Boolean.TRUE);
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        // Returning true marks the confirmed single tap as consumed; the tap-up handler below does
        // the same.
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }
}
