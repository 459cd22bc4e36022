/*
 * Base for page markers. It holds the page count, active page, home page and a click listener, and
 * redraws when any of them changes. The paged view pushes state through the setters, and
 * subclasses read the protected fields in their drawing and touch code. The colour and scroll
 * hooks are empty here, so subclasses override only what they use.
 */
package com.torrovex.launcher.pageindicators;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A row of markers, one a page, that follows the paged view it belongs to. */
public abstract class PageIndicator extends FrameLayout {

    /**
     * Starts at one page; PageIndicatorDots draws nothing while the count is 1 or less.
     */
    protected int mNumPages = 1;
    protected int mActivePage;
    /**
     * -1 until a home page is set.
     */
    protected int mHomePageIndex = -1;
    protected PageIndicator$OnPageIndicatorClickListener mPageIndicatorClickListener;
    private CaretDrawable mCaretDrawable;

    public PageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A FrameLayout skips onDraw by default; without this, subclasses' marker drawing would
        // never run.
        setWillNotDraw(false);
    }

    public void setScroll(int currentScroll, int totalScroll) {
    }

    public void setActiveMarker(int activePage) {
        mActivePage = activePage;
        invalidate();
    }

    /**
     * A new count can change the indicator's size, so this asks for layout as well as a redraw;
     * subclasses can override onPageCountChanged.
     */
    public void setMarkersCount(int numMarkers) {
        mNumPages = numMarkers;
        onPageCountChanged();
    }

    protected void onPageCountChanged() {
        requestLayout();
        invalidate();
    }

    public void setHomePageIndex(int homePageIndex) {
        mHomePageIndex = homePageIndex;
        invalidate();
    }

    /** Colour hooks of the markers: markers that draw no colours of their own ignore them. */
    public void setActiveColor(int color) {
    }

    public void setInActiveColor(int color) {
    }

    /** One colour for the active and the other markers, drawn at once. */
    public void setNewColorAndReflash(int color) {
        invalidate();
    }

    public void setShouldAutoHide(boolean autoHide) {
    }

    /** The wallpaper's colours changed. */
    public void updateColor(com.torrovex.launcher.dynamicui.ExtractedColors extractedColors) {
    }

    public void setPageIndicatorClickListener(PageIndicator$OnPageIndicatorClickListener listener) {
        mPageIndicatorClickListener = listener;
    }

    /**
     * Only stored here. PageIndicatorDots hands it to the all-apps handle in onFinishInflate, so
     * it shows there only if it was set before that call.
     */
    public void setCaretDrawable(CaretDrawable caretDrawable) {
        mCaretDrawable = caretDrawable;
    }

    public CaretDrawable getCaretDrawable() {
        return mCaretDrawable;
    }
}
