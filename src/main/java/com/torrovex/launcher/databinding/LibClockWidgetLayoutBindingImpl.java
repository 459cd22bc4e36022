/*
 * Concrete clock widget binding: it maps the inflated tree into three slots and hands the two
 * clocks and the root to the superclass. It then registers itself on the root and requests a
 * rebind that only resets the dirty flags.
 */
package com.torrovex.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.welrovan.oreo.R;

public final class LibClockWidgetLayoutBindingImpl extends LibClockWidgetLayoutBinding  {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.analog_clock_dail, 1);
        sViewsWithIds.put(R.id.analog_clock, 2);
    }

    private long mDirtyFlags = -1L;

    public LibClockWidgetLayoutBindingImpl(View root) {
        this(root, mapBindings(root, 3, null, sViewsWithIds));
    }

    private LibClockWidgetLayoutBindingImpl(View root0, Object[] bindings) {
        // Slot order differs from argument order: analog_clock is slot 2 and goes first as
        // analogClock, while analog_clock_dail is slot 1 and goes second.
        super(null, root0, (android.widget.AnalogClock) bindings[2], (android.widget.AnalogClock) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        analogClockRoot.setTag(null);
        setRootTag(root0);
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
            synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
