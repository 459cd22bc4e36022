/*
 * Base type for the free-style text clock layout binding; it declares no view fields and only
 * forwards its arguments to ViewDataBinding.
 */
package com.torrovex.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClockFreeStyleTextClockLayoutBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;

    public ClockFreeStyleTextClockLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
