/*
 * Touch listener that gives a short virtual-key vibration when a finger goes down on the view. It
 * never consumes the event, so clicks and long presses on the same view still work.
 */
package com.torrovex.launcher;

import android.annotation.SuppressLint;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

final class HapticTouchListener implements View.OnTouchListener {
    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        // The low byte 0 is ACTION_DOWN, so haptics fire once per touch; returning false lets the
        // touch carry on.
        if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        return false;
    }

    public HapticTouchListener() {
    }
}
