/*
 * The root frame of the launcher. It passes touch events to the DragController given in setup
 * before its children see them, and keeps at most one widget resize frame, dropping it on a touch
 * outside it. It also stores the system-bar insets and hands a copy to each Insettable child. It
 * maps a descendant's rect into its own coordinates, which DragController uses for drag offsets.
 * Children flagged customPosition are laid out at their exact x, y, width and height.
 */
package com.torrovex.launcher.dragndrop;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.torrovex.launcher.AppWidgetResizeFrame;
import com.torrovex.launcher.CellLayout;
import com.torrovex.launcher.Insettable;
import com.torrovex.launcher.LauncherAppWidgetHostView;

/** The launcher's root view: it hands the system bars' insets on to the views that keep clear of them. */
public class DragLayer extends FrameLayout {

    private final Rect mInsets = new Rect();
    /**
     * Null until setup; until then the layer handles touches like a plain FrameLayout.
     */
    private DragController mDragController;

    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(DragController dragController) {
        mDragController = dragController;
    }

    private AppWidgetResizeFrame mCurrentResizeFrame;

    /** Shows the resize frame over the widget; one frame at a time. */
    public void addResizeFrame(LauncherAppWidgetHostView widget, CellLayout cellLayout) {
        // Any earlier frame is removed first, so the layer never holds two.
        clearResizeFrame();
        mCurrentResizeFrame = new AppWidgetResizeFrame(getContext(), widget, cellLayout, this);
        // The frame is added with a zero size before snapToWidget is called on it.
        addView(mCurrentResizeFrame, new LayoutParams(0, 0));
        mCurrentResizeFrame.snapToWidget();
    }

    public void clearResizeFrame() {
        if (mCurrentResizeFrame != null) {
            removeView(mCurrentResizeFrame);
            mCurrentResizeFrame = null;
        }
    }

    /** While an item is dragged, the drag controller takes the touch events from the views below. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A down event outside the frame's hit rect removes the frame; a down inside keeps it, so
        // it can be dragged.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && mCurrentResizeFrame != null) {
            Rect hit = new Rect();
            mCurrentResizeFrame.getHitRect(hit);
            if (!hit.contains((int) ev.getX(), (int) ev.getY())) {
                clearResizeFrame();
            }
        }
        // Asked before the children: once the controller claims the gesture, the children get a
        // cancel and further events come to onTouchEvent.
        if (mDragController != null && mDragController.onInterceptTouchEvent(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDragController != null && mDragController.onTouchEvent(ev)) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        setInsets(new Rect(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()));
        // Returned unconsumed, so the standard dispatch still passes the insets on after this
        // layer stores them.
        return insets;
    }

    public void setInsets(Rect insets) {
        mInsets.set(insets);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Insettable) {
                ((Insettable) child).setInsets(new Rect(insets));
            }
        }
    }

    public Rect getInsets() {
        return mInsets;
    }

    /** The view's rect in this layer's coordinates; returns the view's scale relative to the layer. */
    public float getDescendantRectRelativeToSelf(View descendant, Rect r) {
        // Window positions already include every ancestor's translation and scale, so the left and
        // top offsets need no correction.
        int[] self = new int[2];
        int[] pos = new int[2];
        getLocationInWindow(self);
        descendant.getLocationInWindow(pos);
        float scale = 1f;
        // Only scaleX is multiplied and used for both sizes. Example: a 100 by 80 view under a
        // parent scaled 0.9 yields a rect of 90 by 72. The walk stops at null when the view is not
        // inside this layer.
        for (View v = descendant; v != this && v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            scale *= v.getScaleX();
        }
        int left = pos[0] - self[0];
        int top = pos[1] - self[1];
        r.set(left, top, left + Math.round(descendant.getWidth() * scale), top + Math.round(descendant.getHeight() * scale));
        return scale;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Children placed at a custom position (a folder's snapshot) go where they ask.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof LayoutParams && ((LayoutParams) child.getLayoutParams()).customPosition) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                // lp.width and lp.height are used as pixel sizes here, so a customPosition child
                // must have exact sizes, not MATCH_PARENT or WRAP_CONTENT.
                child.layout(lp.x, lp.y, lp.x + lp.width, lp.y + lp.height);
            }
        }
    }

    /** A child's place: by gravity, or at x and y when customPosition is set. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        /**
         * Left and top in the layer's coordinates; read only when customPosition is set.
         */
        public int x;
        public int y;
        public boolean customPosition;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(int width, int height, int gravity) {
            super(width, height, gravity);
        }
    }
}
