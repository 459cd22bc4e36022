/*
 * Keeps the icon studio's pager in step with its tabs: the selected tab's position is stored on
 * the activity and used as the pager page, so tab order and page order must match one to one.
 */
package unnamed;

import com.galnerel.edit.studio.MainActivity;
import com.google.android.material.tabs.TabLayout;

/** Keeps the icon studio's pager on the page of the selected tab. */
public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final MainActivity activity;

    public TabSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The index is kept on the activity as well as passed to the pager; unselecting or
        // reselecting a tab changes neither.
        activity.selectedIndex = tab.getPosition();
        activity.getBinding().viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
