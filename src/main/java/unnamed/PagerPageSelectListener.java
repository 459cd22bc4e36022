/*
 * Keeps the activity's tab layout in step with its ViewPager: each newly selected page selects the
 * tab at the same position. Scroll and scroll-state events are ignored.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.galnerel.edit.studio.MainActivity;

public final class PagerPageSelectListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    public PagerPageSelectListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onPageSelected(int position) {
        MainActivity mainActivity = this.activity;
        // Page position is used directly as tab index, so pages and tabs must be in the same
        // order.
        mainActivity.getBinding().tabLayout.selectTab(mainActivity.getBinding().tabLayout.getTabAt(position), true);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }
}
