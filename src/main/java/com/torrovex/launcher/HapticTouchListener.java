package com.torrovex.launcher;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

final class HapticTouchListener implements View.OnTouchListener {
    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        // The low byte 0 is ACTION_DOWN, so haptics fire once per touch; returning false lets the
        // touch carry on.
        if ((motionEvent.getAction() & 0xFF) == 0) {
            view.performHapticFeedback(1);
        }
        return false;
    }

    public HapticTouchListener() {
    }
}
