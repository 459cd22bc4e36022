/*
 * On click it goes from the adapter to its activity, stops unless that is the store's tab host
 * with both pager and adapter ready, and when the pager shows its first page finds that page's
 * fragment by tag and, if it is a theme tab fragment, selects its tab 1.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.welrovan.theme.store.KKStoreTabHostActivity;

/**
 * ClickDispatcher5 case 18, carried here while that dispatcher stays out (it lacks some thirty
 * classes); point ThemeLatestAdapter back at it once it comes in. The latest grid's "more themes"
 * tile turns the store's theme page to its categories tab.
 */
public final class MoreThemesClickListener implements View.OnClickListener {
    public final ThemeLatestAdapter adapter;

    public MoreThemesClickListener(ThemeLatestAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Activity activity = adapter.activity;
        if (!(activity instanceof KKStoreTabHostActivity)) {
            return;
        }
        KKStoreTabHostActivity host = (KKStoreTabHostActivity) activity;
        if (host.pagerAdapter == null || host.viewPager == null) {
            return;
        }
        int currentItem = host.viewPager.getCurrentItem();
        // Only the first page is checked; ViewPager2's adapter tags its fragments "f" + position.
        if (currentItem == 0) {
            // Example: page 0 gives tag "f0"; a missing fragment comes back null, fails the
            // instanceof test and nothing happens.
            Fragment fragment = host.getSupportFragmentManager().findFragmentByTag("f" + currentItem);
            if (fragment instanceof ThemeTabFragment) {
                ((ThemeTabFragment) fragment).selectTab(1);
            }
        }
    }
}
