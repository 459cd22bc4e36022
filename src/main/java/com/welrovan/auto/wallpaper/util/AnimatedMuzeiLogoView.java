/*
 * Draws a white circle whose size and opacity grow with the animation progress: 0 in state 0,
 * time-based in state 1, full otherwise. Each state-1 frame schedules the next until the second
 * has passed, then switches to state 2.
 */
package com.welrovan.auto.wallpaper.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The auto wallpaper's logo: in state 1 it fills in over one second from startTime, then it enters
 * state 2 (shown) and tells its listener.
 */
public class AnimatedMuzeiLogoView extends View {
    public interface OnStateChangeListener {
        void onStateChanged(int state);
    }

    private static final long FILL_MILLIS = 1000L;

    public long startTime;
    public int state;
    public OnStateChangeListener onStateChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AnimatedMuzeiLogoView(Context context) {
        this(context, null);
    }

    public AnimatedMuzeiLogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.onStateChangeListener = listener;
    }

    public void setState(int state) {
        // Setting the current state again does nothing, so the listener hears each change once.
        if (this.state == state) {
            return;
        }
        this.state = state;
        if (onStateChangeListener != null) {
            onStateChangeListener.onStateChanged(state);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float progress = 1f;
        if (state == 1) {
            // Example: 250 ms after startTime progress is 0.25, giving alpha 63 and a quarter of
            // the full radius; past 1000 ms it is capped at 1.
            progress = Math.min(1f, (System.currentTimeMillis() - startTime) / (float) FILL_MILLIS);
        } else if (state == 0) {
            progress = 0f;
        }
        paint.setAlpha((int) (255 * progress));
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius * progress, paint);
        // Switching to state 2 stops further frames, because onDraw posts another invalidation
        // only while in state 1.
        if (state == 1) {
            if (progress >= 1f) {
                setState(2);
            } else {
                postInvalidateOnAnimation();
            }
        }
    }
}
