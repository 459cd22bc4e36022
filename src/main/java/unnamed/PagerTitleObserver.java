/*
 * Keeps a PagerTitleStrip in step with its pager. Adapter swaps go to the strip's a method. Data
 * changes and idle page selections call the strip's b with the current item and adapter, then c
 * with the strip's f offset and true. Scrolling calls c with the live offset and false. The last
 * scroll state is stored so that selections during a drag or settle are left to the scroll
 * updates.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

public final class PagerTitleObserver extends DataSetObserver implements PageScrollListener, PagerAdapterListener {
    public int scrollState;
    public final PagerTitleStrip strip;

    public PagerTitleObserver(PagerTitleStrip pagerTitleStrip) {
        this.strip = pagerTitleStrip;
    }

    @Override
    public final void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
        this.strip.a(oldAdapter, newAdapter);
    }

    @Override
    public final void onChanged() {
        this.strip.b(this.strip.a.getCurrentItem(), this.strip.a.getAdapter());
        float offset = this.strip.f;
        // Negative and NaN offsets both fail this test and become 0, so an f of -1 gives 0.
        if (!(offset >= 0.0F)) {
            offset = 0.0F;
        }

        this.strip.c(offset, this.strip.a.getCurrentItem(), true);
    }

    @Override
    public final void onPageScrollStateChanged(int scrollState) {
        this.scrollState = scrollState;
    }

    @Override
    public final void onPageScrolled(float positionOffset, int position) {
        // Past the halfway point the next page counts: position 2 at offset 0.7 becomes 3.
        if (positionOffset > 0.5F) {
            ++position;
        }

        this.strip.c(positionOffset, position, false);
    }

    @Override
    public final void onPageSelected(int position) {
        // 0 is ViewPager.SCROLL_STATE_IDLE.
        if (this.scrollState == 0) {
            this.strip.b(this.strip.a.getCurrentItem(), this.strip.a.getAdapter());
            float offset = this.strip.f;
            if (!(offset >= 0.0F)) {
                offset = 0.0F;
            }

            this.strip.c(offset, this.strip.a.getCurrentItem(), true);
        }

    }
}
