/*
 * Follows the vertical midpoint of the first two touch points. The second finger's landing sets
 * the start, moves while both fingers are down update the current value, and the listener hears
 * the begin and the end. getShoveDistance reports the movement so far.
 */
package com.torrovex.launcher.gesture;

import android.view.MotionEvent;

import com.torrovex.launcher.data.UserFonts;

/**
 * The home screen's two-finger shove (both fingers up or down) gesture, as UserFonts's subclasses receive it at its begin
 * and end: it begins when a second finger touches and ends when one of the two lifts.
 */
public class ShoveGestureDetector {
    private final UserFonts mListener;
    private boolean mInProgress;
    private float mStartY;
    private float mY;

    public ShoveGestureDetector(UserFonts listener) {
        mListener = listener;
    }

    public void onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_POINTER_DOWN && ev.getPointerCount() == 2) {
            mStartY = mY = (ev.getY(0) + ev.getY(1)) / 2;
            mInProgress = true;
            mListener.onShoveBegin(this);
        } else if (mInProgress && ev.getPointerCount() >= 2
                && (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_POINTER_UP)) {
            // Also updated on POINTER_UP, so the lifting finger's final position counts before
            // onShoveEnd is called below.
            mY = (ev.getY(0) + ev.getY(1)) / 2;
        }
        if (mInProgress && (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL)) {
            mInProgress = false;
            mListener.onShoveEnd(this);
        }
    }

    /** How far the two fingers' midpoint moved since the begin, in pixels; up is negative. */
    public float getShoveDistance() {
        // A start midpoint of 500 and a current one of 420 give -80, an upward shove of 80 pixels.
        return mY - mStartY;
    }
}
