/*
 * A two-page theme store tab: a latest-themes view and a categories view in a ViewPager, with a
 * tab indicator and a sort button that shows only on the first page. onCreate gets the view model
 * and sets static screen flags. onResume builds the views and the layout once, guarded by
 * initialized, and updates both views whenever needsRefresh is set. loadThemeData watches the
 * shared theme list and starts a fetch coroutine in the view model's scope. Swipes reach selectTab
 * through onPageSelected, which keeps the pager, indicator and sort button in step.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welrovan.oreo.R;
import com.welrovan.theme.IconThemeBase;
import com.welrovan.theme.store.TabView;
import com.welrovan.theme.store.ThemeCategoryView;
import com.welrovan.theme.store.ThemeLatestView;
import com.welrovan.theme.store.ThemeTab;
import com.welrovan.theme.store.config.ThemeConfigService;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public class ThemeTabFragment
extends BaseTabFragment
implements PagerScrollListener {
    /**
     * Set in onCreate; true only when the app's package name equals the given string.
     */
    public static boolean isWinnerLauncher;
    /**
     * Set in onCreate; true when the screen is narrower than 360 dp.
     */
    public static boolean smallScreen;
    public static boolean tallPreviews;
    public ThemeCategoryView categoryView;
    /**
     * Index of the page shown: 0 for latest and 1 for categories.
     */
    public int currentPage;
    /**
     * Guards the one-time view and layout setup in onResume.
     */
    public boolean initialized = false;
    public ThemeLatestView latestView;
    /**
     * When true at resume, both views update and the flag is cleared.
     */
    public boolean needsRefresh;
    public ImageView sortButton;
    public ThemeTab tabIndicator;
    /**
     * Pager pages in order; the latest view must sit at index 0 and the category view at 1 to
     * match the tab indices given to addTab.
     */
    public final ArrayList tabViews = new ArrayList<>();
    public ThemeStoreViewModel viewModel;
    public ViewPager viewPager;

    public final void selectTab(int page) {
        // currentPage is updated before setCurrentItem, so if the pager reports the change back
        // through onPageSelected, that call sees the same page and does not move the pager again.
        if (this.currentPage != page) {
            ViewPager pager = this.viewPager;
            if (pager != null) {
                this.currentPage = page;
                pager.setCurrentItem(page);
                this.tabIndicator.setCurrentTab(this.currentPage);
            }
        }
        // The sort button is shown on page 0 only once the latest view exists, and hidden on page
        // 1 only once the category view exists.
        if (page == 0 && this.latestView != null) {
            this.sortButton.setVisibility(View.VISIBLE);
        }
        if (page == 1) {
            if (this.categoryView == null) {
                return;
            }
            this.sortButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final TabView createTabView() {
        return new StoreTabView(this.getContext());
    }

    @Override
    public final void loadThemeData() {
        // The observer is tied to the view's lifecycle owner, not the fragment's, so it follows
        // the view's lifetime.
        ThemeStoreData.themeList.observe(this.getViewLifecycleOwner(), new ThemeListRefreshObserver(this));
        try {
            Context context = this.getContext();
            // read for its class initialization
            String configKey = ThemeConfigService.CONFIG_KEY;
            // The stored theme version, or 0 if none was saved, is passed to the fetch task.
            int version = PreferenceManager.getDefaultSharedPreferences(context).getInt("extra_theme_version", 0);
            ThemeStoreViewModel model = this.viewModel;
            Context appContext = this.getContext();
            model.getClass();
            appContext.getClass();
            // Launched in the view model's scope, so the fetch outlives the fragment view and is
            // cancelled when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThemeFetchTask(model, appContext, version, null, 0));
        }
        catch (Exception exception) {
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewModelStore viewModelStore = this.getViewModelStore();
        ViewModelProvider.Factory providerFactory = this.getDefaultViewModelProviderFactory();
        CreationExtras creationExtras = this.getDefaultViewModelCreationExtras();
        viewModelStore.getClass();
        providerFactory.getClass();
        creationExtras.getClass();
        // The provider uses the fragment's own store, factory and extras; the getClass calls
        // before it act as null checks.
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, providerFactory, creationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(ThemeStoreViewModel.class);
        String className = modelClass.getQualifiedName();
        if (className != null) {
            // The key follows ViewModelProvider's default-key format, so this returns the same
            // instance a plain lookup by class would.
            this.viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), ThemeStoreViewModel.class);
            this.getContext();
            Resources resources = this.getResources();
            // Width in dp is pixels divided by density: 1000 px at density 3.0 gives about 333 dp,
            // which counts as small, while 1080 px at 3.0 gives 360 dp, which does not.
            boolean isSmall = resources.getDisplayMetrics().widthPixels / resources.getDisplayMetrics().density < 360.0f;
            smallScreen = isSmall;
            isWinnerLauncher = "com.winner.launcher".equals(this.getContext().getPackageName());
            return;
        }
        // Local and anonymous classes have no qualified name, so no key can be built for them.
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(float offset, int offsetPixels) {
    }

    @Override
    public final void onPageSelected(int page) {
        // Forwards pager swipes so the indicator and the sort button follow the page.
        this.selectTab(page);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The views are built once and kept across later resumes; initialized is set even when
        // there is no container to inflate into.
        if (!this.initialized) {
            String themePackage = IconThemeBase.getDefaultThemePackageName(this.getContext());
            this.latestView = new ThemeLatestView(this.getContext(), null);
            this.latestView.onCreate();
            ThemeCategoryView themeCategoryView = new ThemeCategoryView(this.getContext(), null, 0);
            this.categoryView = themeCategoryView;
            // The category view is given the default theme package name before its onCreate runs.
            themeCategoryView.setApply(themePackage);
            this.categoryView.onCreate();
            ViewGroup viewGroup = this.container;
            if (viewGroup != null) {
                // With attachToRoot true, inflate returns the container itself, so the lookups
                // below search the whole container.
                View view = LayoutInflater.from(this.getContext()).inflate(R.layout.theme_tab_activity, viewGroup, true);
                this.tabIndicator = (ThemeTab) view.findViewById(R.id.indicator_layout);
                this.viewPager = (ViewPager) view.findViewById(R.id.viewpage);
                this.sortButton = (ImageView) view.findViewById(R.id.theme_sort);
                // Each view is added to tabViews right before its tab, so the list index, page
                // index and tab index all match.
                this.tabViews.add(this.latestView);
                this.tabIndicator.addTab(0, this.getString(R.string.theme_latest_tab_name), new MultiCallbackAdapter(15, this));
                this.tabViews.add(this.categoryView);
                this.tabIndicator.addTab(1, this.getString(R.string.theme_categories_tab_name), new CategoryTabAction(14, this));
                // The page is reset to 0 before the pager and indicator are set, so all three
                // agree from the start.
                this.currentPage = 0;
                this.viewPager.setAdapter(new ViewListPagerAdapter(this.tabViews));
                this.viewPager.setCurrentItem(this.currentPage);
                this.tabIndicator.setCurrentTab(this.currentPage);
                // The listener is attached after the first setCurrentItem, so the initial
                // selection does not pass through selectTab.
                this.viewPager.setOnPageChangeListener(this);
                this.tabIndicator.setViewPager(this.viewPager);
                this.sortButton.setOnClickListener(new ThemeSortClickListener(this));
                // The spinner and the test-mode switch live in the shared container and are hidden
                // while this tab is shown.
                View spinner = (Spinner) this.container.findViewById(R.id.spinner);
                View testModeSwitch = (SwitchMaterial) this.container.findViewById(R.id.test_mode_switch);
                spinner.setVisibility(View.GONE);
                testModeSwitch.setVisibility(View.GONE);
            }
            this.initialized = true;
        }
        // Runs on every resume, including the first one right after setup, and clearing the flag
        // makes each request refresh only once.
        if (this.needsRefresh) {
            ThemeLatestView themeLatestView = this.latestView;
            if (themeLatestView != null) {
                themeLatestView.update();
            }
            ThemeCategoryView themeCategoryView = this.categoryView;
            if (themeCategoryView != null) {
                themeCategoryView.update();
            }
            this.needsRefresh = false;
        }
    }
}
