/*
 * Binds the custom text clock layout. Its only mapped id, text_clock_bg, takes slot 1 and is not
 * kept, so the binding holds the root and a dirty flag that the constructor sets and
 * executeBindings clears.
 */
package com.torrovex.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrovan.oreo.R;

public final class CustomTextClockLayoutBindingImpl extends CustomTextClockLayoutBinding {
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.text_clock_bg, 1);
    }

    public CustomTextClockLayoutBindingImpl(View root) {
        // Size 2 covers the root in slot 0 and text_clock_bg in slot 1.
        this(root, mapBindings(root, 2, null, sViewsWithIds));
    }

    private CustomTextClockLayoutBindingImpl(View root, Object[] objArr) {
        super(null, root, 0);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        // The root's tag is cleared first, then setRootTag attaches this binding to the root view.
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
