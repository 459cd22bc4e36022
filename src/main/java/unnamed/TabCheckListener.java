/*
 * Maps a checked radio button of the store activity to its pager page, jumping there without
 * animation through setCurrentItem's second argument.
 */
package unnamed;

import android.widget.RadioGroup;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.KKStoreTabHostActivity;

/**
 * The store's bottom tabs: a checked tab shows its page (theme 0, wallpaper 1, mine 2), with no
 * scroll animation since the pager's swiping is off.
 */
public final class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final KKStoreTabHostActivity activity;

    public TabCheckListener(KKStoreTabHostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the three tabs, including the -1 that a cleared group reports, leave the
        // page as it is.
        if (checkedId == R.id.theme_tab) {
            activity.viewPager.setCurrentItem(0, false);
        } else if (checkedId == R.id.wallpaper_tab) {
            activity.viewPager.setCurrentItem(1, false);
        } else if (checkedId == R.id.mine_tab) {
            activity.viewPager.setCurrentItem(2, false);
        }
    }
}
