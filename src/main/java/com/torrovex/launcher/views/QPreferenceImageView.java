/*
 * A preference image view whose setFilterColor(false) removes any colour filter; passing true
 * changes nothing.
 */
package com.torrovex.launcher.views;

import android.content.Context;
import android.util.AttributeSet;

import com.extra.preferencelib.preferences.PreferenceImageView;

public class QPreferenceImageView extends PreferenceImageView {
    public QPreferenceImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public QPreferenceImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void setFilterColor(boolean z) {
        if (!z) {
            clearColorFilter();
        }
    }
}
