/*
 * Base layout for a titled picker section. After inflation it reads a boolean resource and, when
 * card style is on, replaces its background with a white rounded card whose corner radius comes
 * from a dimension resource.
 */
package com.android.wallpaper.picker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.welrovan.oreo.R;

import unnamed.SectionViewListener;
import unnamed.RoundedCardDrawable;

public abstract class SectionView extends LinearLayout {
    /**
     * Section title.
     */
    public String title;

    public SectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the callback at this level.
     */
    public void setViewListener(SectionViewListener callback) {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Read after inflation, so whether the card style is used depends on the resources for the
        // current configuration.
        boolean useCardStyle =
                getContext()
                        .getResources()
                        .getBoolean(R.bool.theme_icon_card_style);
        // When the flag is false, whatever background the layout set stays in place.
        if (useCardStyle) {
            RoundedCardDrawable shapeDrawable =
                    new RoundedCardDrawable();
            shapeDrawable.setCornerRadius(
                    getResources().getDimension(R.dimen.theme_section_round_card));
            shapeDrawable.setFillColor(
                    ColorStateList.valueOf(Color.WHITE));
            setBackground(shapeDrawable);
        }
    }
}
