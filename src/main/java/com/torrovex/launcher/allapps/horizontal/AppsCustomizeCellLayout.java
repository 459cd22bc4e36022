/*
 * Makes a CellLayout usable as one page of the horizontal all-apps pane by implementing the paged
 * view's Page contract. The page's child count is simply the view's child count, and clearing a
 * page also drops its layer type. The alpha and background setters are overridden only to call
 * through to CellLayout.
 */
package com.torrovex.launcher.allapps.horizontal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.torrovex.launcher.CellLayout;
import com.torrovex.launcher.PagedView.Page;

/**
 * A {@link CellLayout} used as a page of the horizontal all-apps pane.
 */
public final class AppsCustomizeCellLayout extends CellLayout implements Page {

    public AppsCustomizeCellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getPageChildCount() {
        return getChildCount();
    }

    @Override
    public final void removeAllViewsOnPage() {
        removeAllViews();
        // After clearing the children, any offscreen layer is turned off, so an emptied page keeps
        // no hardware or software layer.
        setLayerType(LAYER_TYPE_NONE, null);
    }

    /**
     * This and each setter below only calls super, so alpha and background behave exactly as in
     * CellLayout.
     */
    @Override
    public void setAlpha(float alpha) {
        super.setAlpha(alpha);
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
    }

    @Override
    public void setBackgroundAlpha(float alpha) {
        super.setBackgroundAlpha(alpha);
    }

    @Override
    public void setBackgroundAlphaMultiplier(float multiplier) {
        super.setBackgroundAlphaMultiplier(multiplier);
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }

    @Override
    @Deprecated
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
    }

    @Override
    public void setBackgroundTintList(ColorStateList tint) {
        super.setBackgroundTintList(tint);
    }

    @Override
    public void setBackgroundTintMode(PorterDuff.Mode mode) {
        super.setBackgroundTintMode(mode);
    }
}
