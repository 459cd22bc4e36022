/*
 * Stand-in for com.extra.preferencelib's ColorPickerPanelView (a preference library that no
 * registry serves): the colour panel of the icon shadow sheet (layout icon_shadow_edit_bottom_layout).
 */
package com.extra.preferencelib.preferences.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ColorPickerPanelView extends View {
    public ColorPickerPanelView(Context context) {
        super(context);
    }

    public ColorPickerPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
