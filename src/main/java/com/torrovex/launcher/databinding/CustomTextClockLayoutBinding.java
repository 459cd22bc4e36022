/*
 * Base type for the custom text clock layout binding, declaring no view fields and passing every
 * constructor argument straight to ViewDataBinding.
 */
package com.torrovex.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CustomTextClockLayoutBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;

    public CustomTextClockLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
