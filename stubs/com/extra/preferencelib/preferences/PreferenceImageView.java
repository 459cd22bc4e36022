/*
 * Stand-in for com.extra.preferencelib's PreferenceImageView (a preference library that no
 * registry serves): the image view that preference layouts show.
 */
package com.extra.preferencelib.preferences;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PreferenceImageView extends ImageView {

    public PreferenceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreferenceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
