/*
 * Returning true from onInterceptTouchEvent sends every touch, from its first down event on, to
 * the frame's own onTouchEvent, so no child ever receives one.
 */
package com.torrovex.launcher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** A frame that keeps every touch from its children: a widget shown as a preview in it can't be used. */
public class InterceptFrameLayout extends FrameLayout {

    public InterceptFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
