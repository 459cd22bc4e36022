/*
 * Tracks only whether a bind is pending for a MarqueeTextView root, through a flag set to 1 at
 * construction and cleared to 0 by executeBindings.
 */
package com.torrovex.launcher.databinding;

import android.view.View;

import com.welrovan.cmnwidgetsdk.MarqueeTextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding whose root view is the MarqueeTextView itself, with no child views looked up.
 */
public final class CustomWidgetMarqueeTextViewChildBindingImpl extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    private long mDirtyFlags;

    public CustomWidgetMarqueeTextViewChildBindingImpl(View root) {
        this(root, mapBindings(root, 1, null, null));
    }

    /**
     * Slot 0 is cast to MarqueeTextView, so a layout with a different root type throws
     * ClassCastException here.
     */
    private CustomWidgetMarqueeTextViewChildBindingImpl(View root, Object[] objArr) {
        super(null, root, 0);
        this.mDirtyFlags = -1L;
        ((MarqueeTextView) objArr[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the requested rebind reaches executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
