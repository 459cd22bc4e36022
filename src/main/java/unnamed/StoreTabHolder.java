/*
 * Fragment page that, on its first resume with a container, builds a two-page pager under a tab
 * strip and keeps pager and strip on the same page. initialized makes building run once, and
 * needsRefresh makes the next resume update both pages. selectTab is the one path for page changes
 * from tab taps and swipes.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.TabView;
import com.welrovan.theme.store.ThemeTab;

import java.util.ArrayList;

/**
 * The store's mine page: the installed themes (tabView) and the saved wallpapers under a tab
 * strip; EXTRA_CURRENT_THEME picks the first one shown.
 */
public class StoreTabHolder extends BaseTabFragment implements PagerScrollListener {
    public TabView tabView;
    public MineWallpaperView wallpaperView;
    /**
     * True makes the next onResume update both pages and then reset it; it must only be set once
     * the pages exist, since update needs tabView and wallpaperView.
     */
    public boolean needsRefresh;
    public boolean initialized;
    /**
     * Index of the page shown, 0 or 1; selectTab compares against it to skip repeats.
     */
    public int currentPage;
    public ThemeTab tabIndicator;
    public ViewPager viewPager;
    /**
     * Pages in tab order: a page's place in this list is both its pager page and its tab index.
     */
    public final ArrayList<View> tabViews = new ArrayList<>();

    @Override
    public TabView createTabView() {
        return new com.torrovex.launcher.theme.MineThemeView(getContext(), null);
    }

    public final void selectTab(int page) {
        // Skips until the pager exists, and when the page is already current; currentPage is set
        // before setCurrentItem, so its onPageSelected callback back into here stops at this
        // check.
        if (viewPager != null && currentPage != page) {
            currentPage = page;
            viewPager.setCurrentItem(page);
            tabIndicator.setCurrentTab(page);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // container comes from the base class; until it exists nothing is built and a later resume
        // tries again.
        if (!initialized && container != null) {
            Context context = getContext();
            tabView = createTabView();
            tabView.onCreate();
            // The page is made after the fragment started: its list loads now.
            tabView.onStart();
            wallpaperView = new MineWallpaperView(context, null);
            wallpaperView.onCreate();
            // With attachToRoot true, inflate returns container itself, so the lookups below
            // search the whole container.
            View view = LayoutInflater.from(context).inflate(R.layout.theme_tab_activity, container, true);
            tabIndicator = view.findViewById(R.id.indicator_layout);
            viewPager = view.findViewById(R.id.viewpage);
            view.findViewById(R.id.theme_sort).setVisibility(View.GONE);
            tabViews.add(tabView);
            // Tabs and pages are added in the same order so tab index and pager page agree.
            tabIndicator.addTab(0, getString(R.string.store_tab_theme), () -> selectTab(0));
            tabViews.add(wallpaperView);
            tabIndicator.addTab(1, getString(R.string.store_tab_wallpaper), () -> selectTab(1));
            Bundle args = getArguments();
            // Capped at 1: EXTRA_CURRENT_THEME of 5 opens the wallpaper page, while a missing key
            // or missing arguments open the theme page.
            currentPage = args == null ? 0 : Math.min(args.getInt("EXTRA_CURRENT_THEME", 0), 1);
            viewPager.setAdapter(new ViewListPagerAdapter(tabViews));
            viewPager.setCurrentItem(currentPage);
            tabIndicator.setCurrentTab(currentPage);
            // Added after the start page is set, so that first setCurrentItem fires no
            // onPageSelected here.
            viewPager.addOnPageChangeListener(this);
            tabIndicator.setViewPager(viewPager);
            // These base-class controls do not apply to this page and are hidden.
            container.findViewById(R.id.spinner).setVisibility(View.GONE);
            container.findViewById(R.id.test_mode_switch).setVisibility(View.GONE);
            initialized = true;
        }
        // Checked after building too, so a refresh already requested is served on the same resume
        // that builds the pages.
        if (needsRefresh) {
            tabView.update();
            wallpaperView.update();
            needsRefresh = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Does nothing before the first build; later starts of the fragment pass onStart to the
        // theme page.
        if (tabView != null) {
            tabView.onStart();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A set tabView means both pages were built, since onResume makes them together.
        if (tabView != null) {
            tabView.onDestroy();
            wallpaperView.onDestroy();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(float positionOffset, int position) {
    }

    /**
     * A swipe goes through selectTab so the tab strip follows the pager.
     */
    @Override
    public void onPageSelected(int page) {
        selectTab(page);
    }
}
