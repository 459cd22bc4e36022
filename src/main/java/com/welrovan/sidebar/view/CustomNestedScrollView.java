/*
 * Nested scroll view that, once it is given a control view, takes and swallows every touch until
 * the control view's grandparent has scrolled down to the control view's top. After that point it
 * behaves as a normal NestedScrollView.
 */
package com.welrovan.sidebar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class CustomNestedScrollView extends NestedScrollView {
    public View scrollControlView;

    public CustomNestedScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CustomNestedScrollView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        boolean onInterceptTouchEvent = super.onInterceptTouchEvent(motionEvent);
        // For example, a control top of 300 and a grandparent scrollY of 120 means intercept; at
        // scrollY 300 or more, or with no control view or grandparent, the normal result is used.
        if (this.scrollControlView == null || this.scrollControlView.getParent().getParent() == null || ((View) this.scrollControlView.getParent().getParent()).getScrollY() >= this.scrollControlView.getTop()) {
            return onInterceptTouchEvent;
        }
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.scrollControlView != null && this.scrollControlView.getParent().getParent() != null && ((View) this.scrollControlView.getParent().getParent()).getScrollY() < this.scrollControlView.getTop()) {
            return true;
        }
        // An exception from the normal touch handling is printed, and the event is reported as
        // unhandled.
        try {
            return super.onTouchEvent(motionEvent);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setCanScrollControl(View view) {
        this.scrollControlView = view;
    }
}
