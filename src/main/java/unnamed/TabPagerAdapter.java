/*
 * ViewPager2 adapter that makes a fresh fragment for each of three positions and attaches the
 * matching stored Bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * The store's three pages in tab order: themes, wallpapers, mine; each gets the arguments that the
 * host set for it (the sub tab to open), if any.
 */
public final class TabPagerAdapter extends FragmentStateAdapter {
    /**
     * Read only when createFragment makes the page, so a Bundle set after its fragment exists does
     * not reach that fragment.
     */
    public Bundle themeArgs;
    public Bundle wallpaperArgs;
    public Bundle mineArgs;

    public TabPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        Bundle args;
        if (position == 0) {
            fragment = new ThemeTabFragment();
            args = themeArgs;
        } else if (position == 1) {
            fragment = new WallpaperTabHolder();
            args = wallpaperArgs;
        } else {
            fragment = new StoreTabHolder();
            args = mineArgs;
        }
        // A null Bundle leaves the fragment's arguments unset, so getArguments answers null there.
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
