/*
 * Binds a layout whose root is a single ImageView with no child ids. It keeps only a dirty flag,
 * which the constructor sets before requesting a rebind and executeBindings clears.
 */
package com.torrovex.launcher.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public final class CustomWidgetImageViewChildBindingImpl extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    private long mDirtyFlags;

    public CustomWidgetImageViewChildBindingImpl(View root) {
        // Passes no id map and size 1, so the array holds only the root at slot 0, which the
        // constructor casts to ImageView.
        this(root, mapBindings(root, 1, null, null));
    }

    private CustomWidgetImageViewChildBindingImpl(View root, Object[] objArr) {
        super(null, root, 0);
        this.mDirtyFlags = -1L;
        ((ImageView) objArr[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
