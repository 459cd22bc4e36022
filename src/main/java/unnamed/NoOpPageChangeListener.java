/*
 * ViewPager2 callback whose selection, scroll and scroll-state handlers all do nothing, so
 * registering it changes no paging behaviour.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class NoOpPageChangeListener extends ViewPager2.OnPageChangeCallback {

    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
