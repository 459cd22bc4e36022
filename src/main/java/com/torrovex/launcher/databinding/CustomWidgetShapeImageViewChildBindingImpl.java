/*
 * Binds a layout whose root is a single ShapeableImageView and keeps only a dirty flag. The flag
 * is set to 1 and followed by a rebind request at construction, then cleared by executeBindings.
 */
package com.torrovex.launcher.databinding;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.ViewDataBinding;

public final class CustomWidgetShapeImageViewChildBindingImpl extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    private long mDirtyFlags;

    public CustomWidgetShapeImageViewChildBindingImpl(View root) {
        // Size 1 with no id map leaves only the root in slot 0.
        this(root, mapBindings(root, 1, null, null));
    }

    private CustomWidgetShapeImageViewChildBindingImpl(View root, Object[] objArr) {
        super(null, root, 0);
        // The -1 is replaced by 1 under the lock before requestRebind, so hasPendingBindings
        // reports true until executeBindings runs.
        this.mDirtyFlags = -1L;
        ((ShapeableImageView) objArr[0]).setTag(null);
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
