/*
 * Gives floating views a shared open flag and type bits, and lets callers find or close them by
 * scanning the launcher's drag layer from the topmost child down. Subclasses decide whether they
 * match a type mask and do the actual closing. close always clears the open flag after handleClose
 * returns.
 */
package com.torrovex.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.torrovex.launcher.dragndrop.DragLayer;

/** A view that floats over the launcher in its drag layer (an open folder, an icon's pop-up) until closed. */
public abstract class AbstractFloatingView extends LinearLayout {

    /**
     * Each type is a single bit so that masks can combine them; TYPE_ALL is 1023, all of the low
     * ten bits set.
     */
    public static final int TYPE_FOLDER = 1;
    public static final int TYPE_POPUP_CONTAINER_WITH_ARROW = 2;
    public static final int TYPE_WIDGETS_BOTTOM_SHEET = 4;
    public static final int TYPE_ALL = 1023;

    protected boolean mIsOpen;

    public AbstractFloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractFloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isOpen() {
        return mIsOpen;
    }

    public final void close(boolean animate) {
        // Animation is dropped when the view is not shown, since there would be nothing to see.
        handleClose(animate && isShown());
        mIsOpen = false;
    }

    protected abstract void handleClose(boolean animate);

    protected abstract boolean isOfType(int type);

    /** The open floating view of one of the types in the drag layer, or null. */
    public static AbstractFloatingView getOpenView(int types, Launcher launcher) {
        DragLayer dragLayer = launcher.getDragLayer();
        // Walking from the last child finds the topmost matching open view first.
        for (int i = dragLayer.getChildCount() - 1; i >= 0; i--) {
            View child = dragLayer.getChildAt(i);
            if (child instanceof AbstractFloatingView) {
                AbstractFloatingView view = (AbstractFloatingView) child;
                if (view.isOfType(types) && view.isOpen()) {
                    return view;
                }
            }
        }
        return null;
    }

    public static void closeOpenViews(Launcher launcher, boolean animate, int types) {
        DragLayer dragLayer = launcher.getDragLayer();
        for (int i = dragLayer.getChildCount() - 1; i >= 0; i--) {
            View child = dragLayer.getChildAt(i);
            // Closes every matching child, open or not; if closing removes a child, the backward
            // walk keeps the indices still to visit valid.
            if (child instanceof AbstractFloatingView && ((AbstractFloatingView) child).isOfType(types)) {
                ((AbstractFloatingView) child).close(animate);
            }
        }
    }

    public static void closeAllOpenViews(Launcher launcher, boolean animate) {
        closeOpenViews(launcher, animate, TYPE_ALL);
    }
}
