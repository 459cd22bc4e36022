/*
 * A plain AppCompatTextView that the scrubber fills with its section letters, one per line;
 * setLetterColor only sets the text colour.
 */
package com.welrovan.select.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The letters of an app list's sections, one above the other, as a scrubber shows them.
 */
public class AutoExpandTextView extends AppCompatTextView {

    public AutoExpandTextView(Context context) {
        super(context);
    }

    public AutoExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The colour the letters are drawn in. */
    public void setLetterColor(int color) {
        setTextColor(color);
    }
}
