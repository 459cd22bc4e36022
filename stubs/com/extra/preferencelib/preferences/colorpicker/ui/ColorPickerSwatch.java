/*
 * Stand-in for com.extra.preferencelib's ColorPickerSwatch (a preference library that no
 * registry serves): a round swatch showing one colour.
 */
package com.extra.preferencelib.preferences.colorpicker.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ColorPickerSwatch extends ImageView {
    private int mColor;

    public ColorPickerSwatch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        setImageDrawable(circle);
    }
}
