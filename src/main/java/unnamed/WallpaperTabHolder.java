/*
 * Fragment that builds its three tab views lazily on the first resume and asks WpaperConfigService
 * for the online list in loadThemeData. It refreshes all tabs when that service's broadcast
 * arrives, and needsRefresh carries a broadcast received while paused over to the next onResume.
 * The pager and the tab strip stay on the same page through selectTab, which both the strip's tab
 * callbacks and the pager's onPageSelected call.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.ThemeTab;
import com.welrovan.theme.store.WallpaperCategoryView;
import com.welrovan.theme.store.WallpaperLatestView;
import com.welrovan.theme.store.config.WpaperConfigService;
import com.welrovan.theme.store.livewallpaper.LiveWallpaperTabView;

import java.util.ArrayList;

/**
 * The store's wallpaper page: latest, category and live wallpaper lists under a tab strip. The
 * list of online wallpapers is asked of WpaperConfigService; its broadcast refreshes the lists.
 */
public class WallpaperTabHolder extends BaseTabFragment implements PagerScrollListener {
    public WallpaperLatestView latestView;
    public WallpaperCategoryView categoryView;
    public LiveWallpaperTabView liveView;
    /**
     * Set by the receiver and cleared by refresh.
     */
    public boolean needsRefresh;
    public boolean initialized;
    public int currentPage;
    public ThemeTab tabIndicator;
    public ViewPager viewPager;
    public final ArrayList<View> tabViews = new ArrayList<>();
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Set first so a broadcast that arrives while the fragment is not resumed is not lost;
            // onResume then does the refresh.
            needsRefresh = true;
            if (isResumed()) {
                refresh();
            }
        }
    };

    public final void selectTab(int page) {
        // Before onResume builds the UI, viewPager is null and calls are ignored. Comparing with
        // currentPage stops a loop between the two widgets: setCurrentItem can report
        // onPageSelected, which calls back here with the same page and returns at once.
        if (viewPager != null && currentPage != page) {
            currentPage = page;
            viewPager.setCurrentItem(page);
            tabIndicator.setCurrentTab(page);
        }
    }

    @Override
    public void loadThemeData() {
        Context context = getContext();
        // Registered as not exported, so other apps cannot deliver this action to the receiver.
        ContextCompat.registerReceiver(context, receiver,
                new IntentFilter("com.welrovan.theme_WALLPAPER_ONLINE_ACTION"), ContextCompat.RECEIVER_NOT_EXPORTED);
        Intent intent = new Intent(context, WpaperConfigService.class);
        intent.setPackage(context.getPackageName());
        intent.setAction("com.kk.launcher.ACTION_GET_THEME_CONFIG");
        // The last version saved in default preferences goes with the request, or 0 when none was
        // stored.
        intent.putExtra("new_wallpaper_version",
                PreferenceManager.getDefaultSharedPreferences(context).getInt("new_wallpaper_version", 0));
        context.startService(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Builds the UI once. initialized guards repeats, and container must already exist because
        // the tab layout is inflated into it.
        if (!initialized && container != null) {
            Context context = getContext();
            latestView = new WallpaperLatestView(context);
            latestView.onCreate();
            categoryView = new WallpaperCategoryView(context, null);
            categoryView.onCreate();
            // The live tab is its layout's root (its list is the layout's child).
            liveView = (LiveWallpaperTabView) LayoutInflater.from(context).inflate(R.layout.livewallpaper_tab_view, null);
            liveView.onCreate();
            liveView.onStart();
            // With attachToRoot true, inflate adds the layout to container and returns container,
            // so the lookups below search inside container.
            View view = LayoutInflater.from(context).inflate(R.layout.theme_tab_activity, container, true);
            tabIndicator = view.findViewById(R.id.indicator_layout);
            viewPager = view.findViewById(R.id.viewpage);
            ((ImageView) view.findViewById(R.id.theme_sort)).setVisibility(View.GONE);
            // The order of tabViews must match tab indexes 0, 1 and 2, because the pager shows
            // views by list position and selectTab passes the same index to both widgets.
            tabViews.add(latestView);
            tabIndicator.addTab(0, getString(R.string.theme_latest_tab_name), () -> selectTab(0));
            tabViews.add(categoryView);
            tabIndicator.addTab(1, getString(R.string.theme_categories_tab_name), () -> selectTab(1));
            tabViews.add(liveView);
            tabIndicator.addTab(2, getString(R.string.wallpaper_live_tab_name), () -> selectTab(2));
            Bundle args = getArguments();
            // Only the upper end is capped: EXTRA_CURRENT_THEME 5 opens page 2.
            currentPage = args == null ? 0 : Math.min(args.getInt("EXTRA_CURRENT_THEME", 0), 2);
            viewPager.setAdapter(new ViewListPagerAdapter(tabViews));
            viewPager.setCurrentItem(currentPage);
            tabIndicator.setCurrentTab(currentPage);
            // Added after the first setCurrentItem, so that initial move does not go through
            // selectTab.
            viewPager.addOnPageChangeListener(this);
            tabIndicator.setViewPager(viewPager);
            container.findViewById(R.id.spinner).setVisibility(View.GONE);
            container.findViewById(R.id.test_mode_switch).setVisibility(View.GONE);
            initialized = true;
        }
        // Runs after the build, so a broadcast received before the tabs existed still updates
        // them.
        if (needsRefresh) {
            refresh();
        }
        if (liveView != null) {
            // Back from Android's live wallpaper preview: a wallpaper that now runs is confirmed.
            liveView.onResume();
            // Back from the prime screen: the shown cells take the prime mark as the purchase now stands.
            if (liveView.currentItem != null) {
                liveView.currentItem.notifyDataSetChanged();
            }
        }
    }

    private void refresh() {
        if (latestView != null) {
            latestView.update();
        }
        if (categoryView != null) {
            categoryView.update();
        }
        if (liveView != null) {
            liveView.update();
        }
        needsRefresh = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Wrapped because unregisterReceiver throws when the receiver was never registered, as
        // when loadThemeData did not run.
        try {
            getContext().unregisterReceiver(receiver);
        } catch (Exception ignored) {
        }
        if (latestView != null) {
            latestView.onDestroy();
        }
        if (liveView != null) {
            liveView.onDestroy();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(float positionOffset, int position) {
    }

    @Override
    public void onPageSelected(int page) {
        selectTab(page);
    }
}
