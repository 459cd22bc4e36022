/*
 * A FrameLayout with only the XML inflation constructor, so layouts can declare it; it adds no
 * behavior beyond its parent class.
 */
package com.torrovex.launcher.qsb;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Holds the search bar's row on the first page, so that no item is placed under the bar. */
public class QsbBlockerView extends FrameLayout {

    public QsbBlockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
