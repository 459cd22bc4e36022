/*
 * A RelativeLayout that starts a ripple at the event's point and performs a click whenever
 * gestureDetector.onTouchEvent returns true. Each ripple runs frame by frame: draw() paints the
 * circle, advances timer and posts the frame runnable FRAME_RATE ms later. When timer reaches
 * DURATION / FRAME_RATE, draw() resets the state and calls the completion listener. Touches also
 * pass through onInterceptTouchEvent, so events bound for children reach the detector too.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.OnRippleCompleteListener;
import unnamed.RippleFrameRunnable;
import unnamed.RippleLongPressListener;

/**
 * A frame that draws a growing circle from the touch point over its child; once the circle has
 * filled the view the ripple-complete listener is told (a tab's click).
 */
public class RippleView extends RelativeLayout {
    private static final int FRAME_RATE = 10;
    /**
     * This gives 200 / 10 = 20 frames, and frame n draws radius radiusMax * n / 20.
     */
    private static final int DURATION = 200;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final Runnable frame = new RippleFrameRunnable(this);
    private OnRippleCompleteListener onCompletionListener;
    private boolean animationRunning;
    private boolean longPressed;
    private int timer;
    private float x;
    private float y;
    private float radiusMax;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(0x33000000);
        gestureDetector = new GestureDetector(context, new RippleLongPressListener(this));
    }

    public void setOnRippleCompleteListener(OnRippleCompleteListener listener) {
        onCompletionListener = listener;
    }

    public void setLongPressed(Boolean longPressed) {
        this.longPressed = longPressed;
    }

    /** Starts a ripple at the event's point unless one is running. */
    public void createRipple(MotionEvent event) {
        // A touch while the view is disabled or a ripple is running neither restarts nor moves the
        // current ripple.
        if (!isEnabled() || animationRunning) {
            return;
        }
        // The diagonal is used so the circle covers the whole view from any starting point.
        radiusMax = (float) Math.hypot(getWidth(), getHeight());
        x = event.getX();
        y = event.getY();
        timer = 0;
        animationRunning = true;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            createRipple(event);
            performClick();
        }
        // The event is always reported as consumed, whatever super returns.
        return super.onTouchEvent(event) || true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        onTouchEvent(event);
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!animationRunning) {
            return;
        }
        // After 20 frames (200 ms at the nominal rate) the ripple stops without drawing a final
        // circle. longPressed is cleared at the same time, before the listener runs.
        if (timer * FRAME_RATE >= DURATION) {
            animationRunning = false;
            longPressed = false;
            timer = 0;
            if (onCompletionListener != null) {
                onCompletionListener.onComplete();
            }
            return;
        }
        // The division is done in floats: width 300 and height 400 give radiusMax 500, so frame 4
        // draws radius 500 * 4 * 10 / 200 = 100.
        canvas.drawCircle(x, y, radiusMax * timer * FRAME_RATE / DURATION, paint);
        timer++;
        // The next frame is scheduled only from here, so the ripple advances only while the view
        // keeps being drawn.
        postDelayed(frame, FRAME_RATE);
    }
}
