/*
 * A dot indicator variant whose constructor sets the dot radius to half the
 * page_indicator_dot_size dimension, installs a caret drawable, and sets the active and inactive
 * colors, with the inactive color taken from a resource.
 */
package com.torrovex.launcher.pageindicators;

import android.content.Context;
import android.util.AttributeSet;

import com.welrovan.oreo.R;

public class PageIndicatorNewDots extends PageIndicatorDots {
    public PageIndicatorNewDots(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PageIndicatorNewDots(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        mDotRadius = getResources().getDimension(R.dimen.page_indicator_dot_size) / 2.0f;
        setCaretDrawable(new CaretDrawable(context));
        setActiveColor(-1);
        setInActiveColor(getResources().getColor(R.color.page_indicator_inactive_color_dark));
    }
}
