/*
 * Stand-in for the material widget library's Switch (the library is not served under this
 * name): an AppCompat switch whose listener hears only the new state.
 */
package com.material.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import unnamed.ToggleListener;

public class Switch extends SwitchCompat {

    public Switch(Context context) {
        super(context);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(ToggleListener listener) {
        super.setOnCheckedChangeListener(listener == null ? null
                : (button, checked) -> listener.onCheckedChanged(checked));
    }
}
