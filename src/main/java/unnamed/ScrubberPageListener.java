/*
 * Page-change callback bound to one scrubber: each selected page is turned into the index of its
 * first item and passed on.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.welrovan.select.view.BaseRecyclerViewScrubber;

/**
 * Tells the app picker's scrubber which page is showing, so that it marks the section of the page's
 * first app.
 */
public final class ScrubberPageListener extends ViewPager2.OnPageChangeCallback {
    public final int itemsPerPage;
    public final int kind;
    public final BaseRecyclerViewScrubber scrubber;

    public ScrubberPageListener(int itemsPerPage, int kind, BaseRecyclerViewScrubber scrubber) {
        this.itemsPerPage = itemsPerPage;
        this.kind = kind;
        this.scrubber = scrubber;
    }

    @Override
    public void onPageSelected(int position) {
        // With 20 items a page, selecting page 3 shows items 60 to 79, so the scrubber is told 60.
        scrubber.showPosition(position * itemsPerPage);
    }
}
