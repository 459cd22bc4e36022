/*
 * Keeps the accessibility importance of a view group's CellLayout pages in step with the
 * accessible drag. enableAccessibleDrag sets every current page at once. The hierarchy callbacks
 * mark a page when it is added and reset it to auto when it is removed, but they fire only once
 * this adapter is set as the group's hierarchy change listener.
 */
package com.torrovex.launcher.accessibility;

import android.view.View;
import android.view.ViewGroup;

import com.torrovex.launcher.CellLayout;

/** Turns the accessible drag on or off for the pages of a view group, those added later too. */
public class AccessibleDragListenerAdapter implements ViewGroup.OnHierarchyChangeListener {

    private final ViewGroup mViewGroup;
    protected final int mDragType;

    public AccessibleDragListenerAdapter(ViewGroup parent, int dragType) {
        mViewGroup = parent;
        mDragType = dragType;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        // Events from other groups, and children that are not pages, are ignored.
        if (child instanceof CellLayout && parent == mViewGroup) {
            setEnableForLayout((CellLayout) child, true);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        if (child instanceof CellLayout && parent == mViewGroup) {
            setEnableForLayout((CellLayout) child, false);
        }
    }

    public void enableAccessibleDrag(boolean enable) {
        for (int i = 0; i < mViewGroup.getChildCount(); i++) {
            View child = mViewGroup.getChildAt(i);
            if (child instanceof CellLayout) {
                setEnableForLayout((CellLayout) child, enable);
            }
        }
    }

    protected void setEnableForLayout(CellLayout layout, boolean enable) {
        layout.setImportantForAccessibility(enable ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
    }
}
