/*
 * Turns drags on an otherwise empty view into a movable viewport rectangle, measured in 0..1
 * fractions of the artwork. Every touch goes from onTouchEvent to the GestureDetector built in the
 * constructor. That detector turns each scroll's pixel distance into artwork fractions and passes
 * it to panBy, which clamps and stores the rectangle and calls the one registered listener.
 * setViewport reuses panBy with a zero step only to clamp. Callers read the live rectangle through
 * getCurrentViewport.
 */
package com.welrovan.auto.wallpaper.util;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * An invisible view over the artwork that turns drags into a viewport: the visible part of the
 * artwork as fractions (0..1) of its width and height.
 */
public class PanScaleProxyView extends View {
    public interface OnViewportChangedListener {
        void onViewportChanged();
    }

    /**
     * Starts as the whole artwork, (0,0) to (1,1). panBy keeps its width and height, so only
     * setViewport changes its size.
     */
    private final RectF currentViewport = new RectF(0f, 0f, 1f, 1f);
    private OnViewportChangedListener onViewportChangedListener;
    private final GestureDetector gestureDetector;

    public PanScaleProxyView(Context context) {
        this(context, null);
    }

    public PanScaleProxyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true claims the gesture at ACTION_DOWN; without it the detector would
                // not see the later moves that produce onScroll.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Before layout the size is 0, and the division below would give infinity or NaN.
                if (getWidth() == 0 || getHeight() == 0) {
                    return false;
                }
                // Example: viewport width 0.5, view width 1000 px, scroll distance 200 px gives
                // 200 * 0.5 / 1000 = 0.1 of the artwork. distanceX is the previous position minus
                // the current one, so dragging left moves the viewport right.
                panBy(distanceX * currentViewport.width() / getWidth(),
                        distanceY * currentViewport.height() / getHeight());
                return true;
            }
        });
    }

    public void setOnViewportChangedListener(OnViewportChangedListener listener) {
        this.onViewportChangedListener = listener;
    }

    public RectF getCurrentViewport() {
        // Returns the live rectangle itself, so a caller that edits it skips the clamping in
        // panBy.
        return currentViewport;
    }

    /** Sets the viewport (clamped to the artwork) without telling the listener. */
    public void setViewport(RectF viewport) {
        currentViewport.set(viewport);
        panBy(0f, 0f);
    }

    /** Moves the viewport by fractions of the artwork, keeping it inside 0..1. */
    public void panBy(float dx, float dy) {
        float width = currentViewport.width();
        float height = currentViewport.height();
        // Example: width 0.4, left 0.5, dx 0.3 gives min(0.6, 0.8) = 0.6, so the right edge stops
        // at 1. A width above 1 makes 1 - width negative, and max then pins left at 0.
        float left = Math.max(0f, Math.min(1f - width, currentViewport.left + dx));
        float top = Math.max(0f, Math.min(1f - height, currentViewport.top + dy));
        currentViewport.set(left, top, left + width, top + height);
        if (onViewportChangedListener != null) {
            onViewportChangedListener.onViewportChanged();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // View's own handling runs only when the detector does not consume the event.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
