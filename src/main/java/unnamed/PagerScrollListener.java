/*
 * Narrows ViewPager's scroll callback to offset, then position. The default method drops the pixel
 * offset and swaps the argument order before forwarding.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager page listener that only needs the scroll offset and the page it starts from.
 */
public interface PagerScrollListener extends ViewPager.OnPageChangeListener {
    void onPageScrolled(float positionOffset, int position);

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        onPageScrolled(positionOffset, position);
    }
}
