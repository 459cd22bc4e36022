/*
 * Tracks the angle of the line through the first two touch points. onTouchEvent records a start
 * angle when the second finger lands, keeps the current angle updated while both stay down, and
 * calls the listener at the begin and the end. getRotationDegrees compares the two angles, and can
 * be read inside onRotateEnd.
 */
package com.torrovex.launcher.gesture;

import android.view.MotionEvent;

import com.torrovex.launcher.data.UserFonts;

/**
 * The home screen's two-finger rotate gesture, as UserFonts's subclasses receive it at its begin
 * and end: it begins when a second finger touches and ends when one of the two lifts.
 */
public class RotateGestureDetector {
    private final UserFonts mListener;
    private boolean mInProgress;
    private double mStartAngle;
    private double mAngle;

    public RotateGestureDetector(UserFonts listener) {
        mListener = listener;
    }

    public void onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_POINTER_DOWN && ev.getPointerCount() == 2) {
            mStartAngle = mAngle = angle(ev);
            mInProgress = true;
            mListener.onRotateBegin(this);
        } else if (mInProgress && ev.getPointerCount() >= 2
                && (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_POINTER_UP)) {
            // Also updated on POINTER_UP, because that event still carries the lifting finger's
            // last position and the end callback below runs right after.
            mAngle = angle(ev);
        }
        // Any finger lifting ends the gesture, including a third one.
        if (mInProgress && (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL)) {
            mInProgress = false;
            mListener.onRotateEnd(this);
        }
    }

    /** The turn since the begin, in degrees from -180 to 180; counter-clockwise on the screen is positive. */
    public float getRotationDegrees() {
        double degrees = Math.toDegrees(mAngle - mStartAngle);
        // Wraps the difference into -180..180. A raw 350 gives 350 - 360 * rint(0.97) = -10, a
        // ten-degree clockwise turn.
        return (float) (degrees - 360 * Math.rint(degrees / 360));
    }

    /** The line from the first finger to the second; the screen's y axis points down. */
    private static double angle(MotionEvent ev) {
        return Math.atan2(ev.getY(0) - ev.getY(1), ev.getX(1) - ev.getX(0));
    }
}
