/*
 * Feeds every workspace touch to three detectors (fling, rotate and shove) and measures pinches
 * itself. Each recognised gesture becomes a numbered action through start. start runs the action
 * only when its family's static Workspace flag is on and Workspace.canHandleDoubleTap allows it.
 * mMultiTouch and mStartSpan carry state from one event to the next, so onTouchEvent must see the
 * whole event stream in order.
 */
package com.torrovex.launcher;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.torrovex.launcher.data.UserFonts;
import com.torrovex.launcher.gesture.RotateGestureDetector;
import com.torrovex.launcher.gesture.ShoveGestureDetector;

/**
 * The workspace's other gestures, taken as WorkspaceDoubleTapListener takes the double tap: a fling up or down (3, 4), a pinch in or
 * out (5, 6), two fingers moved up or down (10, 11) and turned counter-clockwise or clockwise (12, 13) each start the
 * action that the gesture settings chose for it, while its family is on and the workspace could take a double tap.
 */
final class Workspace$GestureListener extends UserFonts {
    final Workspace workspace;
    private final GestureDetector mFlingDetector;
    private final RotateGestureDetector mRotateDetector = new RotateGestureDetector(this);
    private final ShoveGestureDetector mShoveDetector = new ShoveGestureDetector(this);
    /** How far a fling or the two fingers go, at least, to count. */
    private final float mMinDistance;
    /** How far apart the two fingers were when the second touched. */
    private float mStartSpan;
    /** Whether a second finger touched since the first went down: no fling then. */
    private boolean mMultiTouch;

    Workspace$GestureListener(Workspace workspace) {
        this.workspace = workspace;
        // 48dp in pixels, for example 144 at density 3. Flings, pinches and shoves shorter than
        // this are ignored.
        mMinDistance = 48 * workspace.getResources().getDisplayMetrics().density;
        mFlingDetector = new GestureDetector(workspace.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // e1 may be null. A fling counts only when no second finger touched, it is more
                // vertical than horizontal, and it travelled past mMinDistance. Negative velocity
                // is upward and gives 3.
                if (e1 != null && !mMultiTouch && Math.abs(velocityY) > Math.abs(velocityX)
                        && Math.abs(e2.getY() - e1.getY()) > mMinDistance) {
                    start(velocityY < 0 ? 3 : 4, Workspace.mSwipeGestureOn);
                }
                return false;
            }
        });
    }

    void onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN || ev.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            // A first finger clears the flag and a second one sets it; moves and lifts leave it as
            // is.
            mMultiTouch = ev.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN;
        }
        if (ev.getPointerCount() == 2) {
            // Example at density 2 (mMinDistance 96): fingers 400px apart at the second touch and
            // 300px apart at the first lift differ by 100, which is over 96. Since 300 < 0.8 × 400
            // = 320, this is a pinch in (5).
            float span = (float) Math.hypot(ev.getX(0) - ev.getX(1), ev.getY(0) - ev.getY(1));
            if (ev.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
                mStartSpan = span;
            } else if (ev.getActionMasked() == MotionEvent.ACTION_POINTER_UP && Math.abs(span - mStartSpan) > mMinDistance
                    && (span < 0.8f * mStartSpan || span > 1.25f * mStartSpan)) {
                // A pinch goes from the second finger's touch to the first lift, however near the fingers come.
                start(span < mStartSpan ? 5 : 6, Workspace.mPinchGestureOn);
            }
        }
        // The detectors get every event after the pinch check, whatever happened above.
        mFlingDetector.onTouchEvent(ev);
        mRotateDetector.onTouchEvent(ev);
        mShoveDetector.onTouchEvent(ev);
    }

    private void start(int gesture, boolean on) {
        if (on && Workspace.canHandleDoubleTap(workspace)) {
            UserFonts.startGestureAction(gesture, workspace.mLauncher);
        }
    }

    @Override
    public void onRotateBegin(RotateGestureDetector detector) {
    }

    @Override
    public void onRotateEnd(RotateGestureDetector detector) {
        float degrees = detector.getRotationDegrees();
        // Turns of 30 degrees or less do nothing; positive degrees give 12.
        if (Math.abs(degrees) > 30) {
            start(degrees > 0 ? 12 : 13, Workspace.sTwoFingersRotateOn);
        }
    }

    @Override
    public void onShoveBegin(ShoveGestureDetector detector) {
    }

    @Override
    public void onShoveEnd(ShoveGestureDetector detector) {
        float distance = detector.getShoveDistance();
        // Shorter shoves do nothing; a negative distance gives 10.
        if (Math.abs(distance) > mMinDistance) {
            start(distance < 0 ? 10 : 11, Workspace.sTwoFingersUpDownOn);
        }
    }
}
