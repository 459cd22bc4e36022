/*
 * Shows several app widgets as vertical, one-at-a-time pages inside a single launcher widget.
 * configFlipWidget reads this instance's saved "id;component" list from the
 * flip_widget_config_pref preferences, builds a host view for each entry, adds a trailing empty
 * page that opens the config sheet, and swaps in a new adapter over the views list. A
 * PagerSnapHelper snaps scrolling to whole pages, while scroll callbacks scale the pages and
 * highlight the matching indicator dot. onMeasure caches the tallest page in containerHeight,
 * which the adapter uses for every item height until updateAppWidgetSize clears it. Preference
 * edits rebuild the pages only while the config sheet is started.
 */
package com.torrovex.launcher.flip;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;
import com.torrovex.launcher.ItemInfo;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.LauncherAppWidgetHost;
import com.torrovex.launcher.LauncherAppWidgetProviderInfo;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.compat.AppWidgetManagerCompat;
import com.torrovex.launcher.widget.custom.BasicWidget;
import com.torrovex.launcher.widget.custom.ComposeClockWeatherWidget;
import com.torrovex.launcher.widget.custom.DigitalClockWidget;
import com.torrovex.launcher.widget.custom.FlipWidget;
import com.torrovex.launcher.widget.custom.ParallaxWallpaperDisplayWidget;
import com.torrovex.launcher.widget.custom.ParallaxWeatherWidget;
import com.torrovex.launcher.widget.custom.SamsungClockWidget;
import com.torrovex.launcher.widget.custom.SearchWidget;
import com.torrovex.launcher.widget.custom.WeatherWidget;
import com.torrovex.launcher.widget.custom.freestyle.FreeStyle4x1Widget;
import com.torrovex.launcher.widget.custom.freestyle.FreeStyleWidget;

import java.util.ArrayList;
import java.util.Objects;


public class FlipWidgetView extends BasicWidget
        implements SharedPreferences.OnSharedPreferenceChangeListener, Observer<Object> {

    /**
     * The full key is this prefix plus the flip widget's id. getFlipWidget and saveFlipWidget read
     * and write it, and onSharedPreferenceChanged matches against it.
     */
    public static final String flip_widget_cfg_widget_key_preffix = "flip_widget_cfg_widget_key_";
    /**
     * Static, so it is shared by every instance. It is true from ACTION_DOWN until ACTION_UP or
     * ACTION_CANCEL inside any flip widget.
     */
    public static boolean sFlipWidgetTouch = false;
    final FrameLayout mWidgetContainer;
    final PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
    final RecyclerView rv;
    /**
     * configFlipWidget replaces this on every rebuild, so do not keep a reference to an earlier
     * adapter.
     */
    FlipWidgetViewAdapter adapter;
    /**
     * Always 1, so openFlipWidgetConfig falls back to a 4x1 span unless the view's tag supplies
     * real spans.
     */
    private final int size;
    private final Launcher mLauncher;
    private final SharedPreferences sp;
    private final LinearLayout pageIndicator;
    /**
     * Pages in display order; the adapter reads this list directly. After configFlipWidget, the
     * last entry is always the empty "add" page.
     */
    private final ArrayList<View> views = new ArrayList<>();
    /**
     * Equal to 2.8% of the shorter screen side, for example 1080 px gives (int) 30.24 = 30 px. It
     * sets both the indicator column width and each dot's size.
     */
    private final int paddingStartEnd;
    /**
     * A value of 0 or less means "not measured yet", which makes onMeasure measure every page
     * again.
     */
    private int containerHeight;

    /**
     * Stays -1 unless a positive id is passed in; configFlipWidget loads saved pages only when
     * this is greater than 0.
     */
    private int widgetId = -1;

    public FlipWidgetView(Context context, int widgetId) {
        super(context, null);
        // The context must be a Launcher, or this cast throws ClassCastException.
        mLauncher = (Launcher) context;
        LayoutInflater.from(mLauncher).inflate(R.layout.flip_widget_view, this, true);
        mWidgetContainer = findViewById(R.id.widget_container);
        pageIndicator = findViewById(R.id.flip_widget_indicator);
        rv = findViewById(R.id.flip_rv);
        View blur = findViewById(R.id.flip_blur);
        adapter = new FlipWidgetViewAdapter(this);
        paddingStartEnd = (int) (Math.min(getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels) * 0.028f);
        MarginLayoutParams layoutParams = (MarginLayoutParams) blur.getLayoutParams();
        ((MarginLayoutParams) pageIndicator.getLayoutParams()).width = paddingStartEnd;
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rv.setAdapter(adapter);
        // Forces zero offsets around each page, so pages sit flush with no gap between them.
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, 0);
            }
        });
        // onScrolled and getCurrentWidget both rely on this helper's findSnapView to know which
        // page is current.
        pagerSnapHelper.attachToRecyclerView(rv);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The indicator is fully visible while a drag or fling is running. Once scrolling
                // stops, it fades out over 200 ms after a 100 ms delay.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    getPageIndicator().animate().alpha(0).setDuration(200).setStartDelay(100).start();
                } else {
                    getPageIndicator().setAlpha(1);
                    getPageIndicator().setVisibility(VISIBLE);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each visible page shrinks as its bottom edge moves above its full height. For
                // height 400 and bottom 360: r = 0.9, nudged to 0.9 + 0.1/2 = 0.95. For bottom
                // 300: r = 0.75 becomes 0.875, which is clamped up to 0.9. A fully shown page gets
                // r = 1 and scale 1.
                int childCount = recyclerView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = recyclerView.getChildAt(i);
                    int bottom = child.getBottom();
                    float r = (float) Math.min(bottom, child.getHeight()) / Math.max(bottom, child.getHeight());
                    float abs = r;
                    if (abs > 0.5F && abs < 1.5F) {
                        abs = abs < 1F ? r + Math.abs(1 - abs) / 2 : r - Math.abs(1 - abs) / 2;
                    }
                    float scale = abs;
                    boolean atLeastT = Utilities.ATLEAST_T;
                    scale = Math.max(0.9f, Math.min(scale, 1));
                    child.setScaleX(scale);
                    child.setScaleY(scale);
                }

                // The dot at the snapped page's adapter position goes to full alpha and the others
                // to half. This depends on configFlipWidget adding exactly one dot per page, in
                // the same order as views.
                View findSnapView = pagerSnapHelper.findSnapView(recyclerView.getLayoutManager());
                if (findSnapView != null) {
                    int pos = recyclerView.getLayoutManager().getPosition(findSnapView);
                    for (int i = 0; i < getPageIndicator().getChildCount(); i++) {
                        getPageIndicator().getChildAt(i).setAlpha(i == pos ? 1 : 0.5f);
                    }
                }
            }
        });
        setId(R.id.flip_widget);
        this.widgetId = widgetId;

        // widgetId must be assigned before this call, because configFlipWidget uses it to decide
        // whether to load saved pages.
        size = 1;
        configFlipWidget();
        sp = context.getSharedPreferences("flip_widget_config_pref", Context.MODE_PRIVATE);
        setOnClickListener(v -> {

        });
    }

    /**
     * Chooses a built-in custom widget class from the component's class name and wraps it in a
     * LauncherAppWidgetProviderInfo for the launcher's widget host.
     */
    public static AppWidgetHostView getCustomWidgetView(Launcher launcher, LauncherAppWidgetHost appWidgetHost, ComponentName cn, int appWidgetId) {
        String className = cn.getClassName();
        AppWidgetHostView hostView = null;

        LauncherAppWidgetProviderInfo appWidgetInfo;
        // The checks run in order and use contains, so a name that matches more than one takes the
        // first branch. For example, a ParallaxWeatherWidget name also contains "WeatherWidget",
        // but it is caught earlier. Any name that matches nothing becomes a DigitalClockWidget.
        if (className.contains(ComposeClockWeatherWidget.class.getSimpleName())) {
            ComposeClockWeatherWidget widget = new ComposeClockWeatherWidget();
            appWidgetInfo = new LauncherAppWidgetProviderInfo(launcher, widget);
        } else if (className.contains(SearchWidget.class.getSimpleName())) {
            SearchWidget widget = new SearchWidget();
            appWidgetInfo = new LauncherAppWidgetProviderInfo(launcher, widget);
        } else if (className.contains(ParallaxWallpaperDisplayWidget.class.getSimpleName())) {
            ParallaxWallpaperDisplayWidget widget = new ParallaxWallpaperDisplayWidget();
            appWidgetInfo = new LauncherAppWidgetProviderInfo(launcher, widget);
        } else if (className.contains(FlipWidget.class.getSimpleName())) {
            FlipWidget widget = new FlipWidget(launcher, 1);
            appWidgetInfo = new LauncherAppWidgetProviderInfo(launcher, widget);
        } else if (className.contains(SamsungClockWidget.class.getSimpleName())) {
            SamsungClockWidget widget = new SamsungClockWidget();
            appWidgetInfo = new LauncherAppWidgetProviderInfo(launcher, widget);
        } else if (className.contains(ParallaxWeatherWidget.class.getName())) {
            ParallaxWeatherWidget widget = new ParallaxWeatherWidget();
            appWidgetInfo = new LauncherAppWidgetProviderInfo(launcher, widget);
        } else if (className.contains(FreeStyle4x1Widget.class.getName())) {
            FreeStyle4x1Widget widget = new FreeStyle4x1Widget(launcher);
            appWidgetInfo = new LauncherAppWidgetProviderInfo(launcher, widget);
        } else if (className.contains(FreeStyleWidget.class.getName())) {
            FreeStyleWidget widget = new FreeStyleWidget(launcher);
            appWidgetInfo = new LauncherAppWidgetProviderInfo(launcher, widget);
        } else if (className.contains(WeatherWidget.class.getSimpleName())) {
            WeatherWidget widget = new WeatherWidget();
            appWidgetInfo = new LauncherAppWidgetProviderInfo(launcher, widget);
        } else {
            DigitalClockWidget widget = new DigitalClockWidget();
            appWidgetInfo = new LauncherAppWidgetProviderInfo(launcher, widget);
        }

        hostView = appWidgetHost.createView(launcher, appWidgetId, appWidgetInfo);
        return hostView;
    }

    /**
     * Appends to cnList and widgetId without clearing them; entries are split on ";;" and fields
     * on ";". For "12;com.a/.B;;15;null;;", split drops the trailing empty piece and yields two
     * entries. "null" has no '/', so unflattenFromString gives null for page 15. An empty or
     * missing config yields one empty piece, which is skipped.
     */
    public static void getFlipWidget(@NonNull Context context, ArrayList<ComponentName> cnList, @NonNull ArrayList<Integer> widgetId, int wId) {
        SharedPreferences prefs = context.getSharedPreferences("flip_widget_config_pref", Context.MODE_PRIVATE);
        String cfg = prefs.getString(flip_widget_cfg_widget_key_preffix + wId, "");
        String[] components = cfg.split(";;");
        for (String component : components) {
            String[] split = component.split(";");
            if (split.length == 2) {
                try {
                    // The id is parsed before either list is touched. An entry with a non-numeric
                    // id is dropped from both lists, which keeps them parallel.
                    Integer appWidgetId = Integer.parseInt(split[0]);
                    ComponentName cn = ComponentName.unflattenFromString(split[1]);
                    widgetId.add(appWidgetId);
                    cnList.add(cn);
                } catch (NumberFormatException ignored) {
                }
            }
        }
    }

    /**
     * Deletes the saved page list for flip widget wId from flip_widget_config_pref.
     */
    public static void removeFlipWidget(Context context, int wId) {
        ArrayList<ComponentName> cnList = new ArrayList<>();
        ArrayList<Integer> appWidgetIds = new ArrayList<>();
        FlipWidgetView.getFlipWidget(context, cnList, appWidgetIds, wId);
        boolean listsMatch = cnList.size() == appWidgetIds.size();
        if (listsMatch) {
            for (int i = 0; i < cnList.size(); i++) {
                ComponentName cn = cnList.get(i);
                Integer appId = appWidgetIds.get(i);
            }
        }

        SharedPreferences prefs = context.getSharedPreferences("flip_widget_config_pref", Context.MODE_PRIVATE);
        // commit writes synchronously, so the key is gone when this method returns.
        prefs.edit().remove(flip_widget_cfg_widget_key_preffix + wId).commit();
    }

    public static void saveFlipWidget(Context context, ArrayList<ComponentName> cnList, ArrayList<Integer> widgetId, int wId) {
        SharedPreferences prefs = context.getSharedPreferences("flip_widget_config_pref", Context.MODE_PRIVATE);
        // Lists of different lengths are ignored and nothing is written.
        if (cnList.size() != widgetId.size()) return;
        // Each entry is stored as "appWidgetId;component;;"
        StringBuilder flipWidget = new StringBuilder();
        for (int i = 0; i < widgetId.size(); i++) {
            // A null component is written as the text "null", which getFlipWidget reads back as a
            // null component. For ids [7] and components [null], the stored value is "7;null;;".
            String cnStr = cnList.get(i) != null ? cnList.get(i).flattenToShortString() : null;
            flipWidget.append(widgetId.get(i)).append(";").append(cnStr).append(";;");
        }

        // Listeners registered on this preferences file are told about the key. A FlipWidgetView
        // whose id matches wId rebuilds its pages in response.
        prefs.edit().putString(flip_widget_cfg_widget_key_preffix + wId, new String(flipWidget)).commit();
    }

    /**
     * Rebuilds all pages and dots from the saved config. It is synchronized so two rebuilds do not
     * interleave on the shared views list and indicator.
     */
    public synchronized void configFlipWidget() {
        views.clear();

        ArrayList<ComponentName> cnList = new ArrayList<>();
        ArrayList<Integer> appWidgetIds = new ArrayList<>();
        pageIndicator.removeAllViews();
        if (widgetId > 0) {
            getFlipWidget(getContext(), cnList, appWidgetIds, widgetId);
            LauncherAppWidgetHost appWidgetHost = mLauncher.getAppWidgetHost();
            AppWidgetManagerCompat appWidgetManager = AppWidgetManagerCompat.getInstance(mLauncher);
            for (int i = 0; i < appWidgetIds.size(); i++) {
                Integer appWidgetId = appWidgetIds.get(i);
                ComponentName cn = cnList.get(i);
                AppWidgetHostView hostView = null;
                // A stored component means a built-in custom widget. A null component means a
                // regular widget looked up by its app widget id.
                if (cn != null) {
                    hostView = getCustomWidgetView(mLauncher, appWidgetHost, cn, appWidgetId);
                } else {
                    LauncherAppWidgetProviderInfo appWidgetInfo = appWidgetManager.getLauncherAppWidgetInfo(appWidgetId);
                    // If no provider exists for the id, the entry gets no page and no dot.
                    if (appWidgetInfo != null) {
                        hostView = appWidgetHost.createView((Context) mLauncher, appWidgetId,
                                (AppWidgetProviderInfo) appWidgetInfo);
                    }
                }
                Objects.toString(cn);
                Objects.toString(hostView);
                // A dot is added only when a page is added, keeping the dot count and order equal
                // to views.
                if (hostView != null) {
                    views.add(hostView);
                    int size = paddingStartEnd;
                    ImageView iv = new ImageView(mLauncher);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
                    iv.setImageResource(R.drawable.ic_pageindicator_current);
                    pageIndicator.addView(iv, layoutParams);
                }
            }
        }


        // The empty page is always appended last with its own dot, so the item count is the number
        // of loaded pages plus one. Tapping it opens the config sheet.
        View emptyView = LayoutInflater.from(mLauncher).inflate(R.layout.flip_widget_empty, this, false);
        emptyView.setOnClickListener(v -> {
            openFlipWidgetConfig();
        });
        views.add(emptyView);
        int size = paddingStartEnd;
        ImageView iv = new ImageView(mLauncher);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
        iv.setImageResource(R.drawable.ic_pageindicator_current);
        pageIndicator.addView(iv, layoutParams);

        // A new adapter makes the RecyclerView drop its old holders and rebind from the rebuilt
        // views list.
        adapter = new FlipWidgetViewAdapter(this);
        rv.setAdapter(adapter);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Sets the shared touch flag before the event reaches any child. super is always called,
        // so pages still receive every event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            sFlipWidgetTouch = true;
        } else if (ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP) {
            sFlipWidgetTouch = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns the page the snap helper treats as current. This may be null when no page is laid
     * out.
     */
    public View getCurrentWidget() {
        if (rv != null) {
            return pagerSnapHelper.findSnapView(rv.getLayoutManager());
        }
        return rv;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mLauncher != null && mLauncher.mWorkspace != null) {
            // Observes the workspace's current-page LiveData with the launcher as lifecycle owner.
            // onDetachedFromWindow removes this observer.
            mLauncher.mWorkspace.getWorkspaceCurrentPageViewModel().currentPage.observe(mLauncher, this);
        }
    }

    // Fades out the page indicator once the workspace page holding this widget becomes current.
    @Override
    public void onChanged(Object o) {
        // The value must be an Integer, and the parent must be a ViewGroup whose tag is an
        // ItemInfo; otherwise nothing happens past the tag check.
        Integer currentPage = (Integer) o;
        if (mLauncher != null && mLauncher.mWorkspace != null) {
            Object tag = ((ViewGroup) getParent()).getTag();
            if (tag instanceof ItemInfo) {
                int pageIndex = mLauncher.mWorkspace.getPageIndexForScreenId(((ItemInfo) tag).screenId);
                // Every page change first restores full alpha. The fade (1200 ms after a 500 ms
                // delay) runs only when this widget's screen is the current page, so on other
                // pages the indicator stays shown.
                pageIndicator.setAlpha(1);
                if (pageIndex == currentPage.intValue()) {
                    pageIndicator.animate().alpha(0).setDuration(1200).setStartDelay(500).start();
                }
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mLauncher != null && mLauncher.mWorkspace != null) {
            mLauncher.mWorkspace.getWorkspaceCurrentPageViewModel().currentPage.removeObserver(this);
        }
    }

    /**
     * Width comes straight from the spec's size. Height is the cached containerHeight, which is
     * computed only when it is 0 or less.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidthMeasureSpec = widthMeasureSpec;
        int width = MeasureSpec.getSize(parentWidthMeasureSpec);
        // Each page is measured at the parent width minus horizontal padding, with the incoming
        // height spec. The tallest one wins; pages of 200, 340 and 120 px give 340.
        if (containerHeight <= 0) {
            int parentPadding = getPaddingLeft() + getPaddingRight();
            int parentWidthInset = MeasureSpec.getSize(widthMeasureSpec) - parentPadding;
            int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(parentWidthInset, MeasureSpec.EXACTLY);
            for (View view : views) {
                view.requestLayout();
                view.measure(childWidthMeasureSpec, heightMeasureSpec);
                containerHeight = Math.max(containerHeight, view.getMeasuredHeight());
            }
        }
        setMeasuredDimension(width, containerHeight);

        FrameLayout.LayoutParams containerLp = (FrameLayout.LayoutParams) mWidgetContainer.getLayoutParams();
        containerLp.height = containerHeight;
        containerLp.width = width;
        containerLp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // The container and the RecyclerView are then measured exactly at the padded width and the
        // cached height.
        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width - getPaddingRight() - getPaddingLeft(),
                MeasureSpec.EXACTLY);
        int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(containerLp.height, MeasureSpec.EXACTLY);
        mWidgetContainer.measure(childWidthMeasureSpec, childHeightMeasureSpec);
        rv.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only this instance's key triggers a rebuild. TextUtils.equals also copes with a null
        // key.
        if (TextUtils.equals(key, flip_widget_cfg_widget_key_preffix + widgetId)) {
            configFlipWidget();
        }
    }

    @Override
    public void updateAppWidgetSize(Object newOptions, int minWidth, int minHeight, int maxWidth, int maxHeight) {
        // Clearing the cache makes the next onMeasure measure the pages again.
        // notifyDataSetChanged makes onBindViewHolder reapply the height to every page.
        containerHeight = 0;
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public void openFlipWidgetConfig() {
        FlipWidgetConfigBottomSheet frame;

        int spanX, spanY;

        // With size fixed at 1, this always picks 4x1 before the tag check.
        switch (size) {
            case 1:
                spanX = 4;
                spanY = 1;
                break;
            case 2:
                spanX = 4;
                spanY = 2;
                break;
            default:
                spanX = 2;
                spanY = 2;
        }

        // Real spans from the view's ItemInfo tag override the defaults above.
        Object tag = getTag();
        if (tag instanceof ItemInfo) {
            spanX = ((ItemInfo) tag).spanX;
            spanY = ((ItemInfo) tag).spanY;
        }

        // The sheet receives this view's id, its spans, its current measured size and the view
        // itself.
        frame = new FlipWidgetConfigBottomSheet(mLauncher,
                widgetId, spanX, spanY, getMeasuredWidth(), getMeasuredHeight(), this);
        frame.show(mLauncher.getSupportFragmentManager(), "FlipWidgetFrame");

        FlipWidgetConfigBottomSheet finalFrame = frame;
        frame.getLifecycle().addObserver(new DefaultLifecycleObserver() {

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {

            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {

            }

            @Override
            public void onResume(@NonNull LifecycleOwner owner) {

            }

            @Override
            public void onStart(@NonNull LifecycleOwner owner) {
                // The preference listener is live only while the sheet is started, so saves made
                // from the sheet rebuild the pages right away.
                getPreferences().registerOnSharedPreferenceChangeListener(FlipWidgetView.this);
            }

            @Override
            public void onStop(@NonNull LifecycleOwner owner) {
                getPreferences().unregisterOnSharedPreferenceChangeListener(FlipWidgetView.this);
                // After the listener is removed, one more rebuild runs if the sheet reports
                // hadChangeWidgetColor.
                if (finalFrame.hadChangeWidgetColor)
                    configFlipWidget();
            }

            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {

            }
        });
    }

    public LinearLayout getPageIndicator() {
        return pageIndicator;
    }

    public SharedPreferences getPreferences() {
        return sp;
    }

    /**
     * Returns the live list itself; the adapter indexes into it and reads its size.
     */
    public ArrayList<View> getViews() {
        return views;
    }

    /**
     * This is 0 before the first measure and after updateAppWidgetSize.
     */
    public int getContainerHeight() {
        return containerHeight;
    }


}
