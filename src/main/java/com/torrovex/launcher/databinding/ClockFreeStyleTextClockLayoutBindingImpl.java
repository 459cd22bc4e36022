/*
 * Binds the text clock layout by mapping four ids to slots 1 to 4 under a ConstraintLayout root,
 * but keeps none of them, so the binding holds only the root and a dirty flag. The constructor
 * sets the flag and requests a rebind, and executeBindings clears it.
 */
package com.torrovex.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrovan.oreo.R;

public final class ClockFreeStyleTextClockLayoutBindingImpl extends ClockFreeStyleTextClockLayoutBinding {
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.text_clock_bg, 1);
        sViewsWithIds.put(R.id.text_clock_date, 2);
        sViewsWithIds.put(R.id.text_clock_time, 3);
        sViewsWithIds.put(R.id.text_clock_fg, 4);
    }

    public ClockFreeStyleTextClockLayoutBindingImpl(View root) {
        // Size 5 is the root in slot 0 plus the four ids mapped above.
        this(root, mapBindings(root, 5, null, sViewsWithIds));
    }

    private ClockFreeStyleTextClockLayoutBindingImpl(View root, Object[] objArr) {
        super(null, root, 0);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has run.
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
