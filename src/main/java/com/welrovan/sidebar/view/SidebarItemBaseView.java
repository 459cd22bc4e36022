/*
 * A FrameLayout with no behaviour beyond applyCardStyle, which callers invoke to give the card its
 * background.
 */
package com.welrovan.sidebar.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.torrovex.launcher.Utilities;

/** The root of each sidebar card (sidebar_item_base_layout); a card's own layout is inflated into it. */
public class SidebarItemBaseView extends FrameLayout {

    public SidebarItemBaseView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /** Gives the card its rounded translucent background, used outside the flat layout mode 1. */
    public void applyCardStyle() {
        // A new drawable is built per call, and the 16dp radius is converted to pixels for the
        // current display metrics.
        GradientDrawable card = new GradientDrawable();
        card.setColor(0x33FFFFFF);
        card.setCornerRadius(Utilities.pxFromDp(16.0f, getResources().getDisplayMetrics()));
        setBackground(card);
    }
}
