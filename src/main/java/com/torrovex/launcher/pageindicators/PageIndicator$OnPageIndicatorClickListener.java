/*
 * Callback for PageIndicatorDots' touch handling; it receives the page index.
 */
package com.torrovex.launcher.pageindicators;

/** Told when a page's marker is tapped (animate) or dragged over (no animation). */
public interface PageIndicator$OnPageIndicatorClickListener {
    void onPageIndicatorClick(int page, boolean animate);
}
