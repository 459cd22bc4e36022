/*
 * Binds a layout whose root is a single TextView. It writes nothing to the view and only tracks,
 * under the binding's lock, whether a requested rebind has yet run executeBindings.
 */
package com.torrovex.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class CustomWidgetTextViewChildBindingImpl extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    private long mDirtyFlags;

    public CustomWidgetTextViewChildBindingImpl(View root) {
        // No id map is passed, so mapBindings has only the root to place in the single slot, index
        // 0.
        this(root, mapBindings(root, 1, null, null));
    }

    private CustomWidgetTextViewChildBindingImpl(View root, Object[] objArr) {
        super(null, root, 0);
        this.mDirtyFlags = -1L;
        ((TextView) objArr[0]).setTag(null);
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
