package com.torrovex.launcher;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.ActivityOptions;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.graphics.Rect;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.UserHandle;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.midelor.blur.util.LauncherRootBlurView;
import com.torrovex.launcher.accessibility.LauncherAccessibilityDelegate;
import com.torrovex.launcher.allapps.horizontal.AppsCustomizeLayout;
import com.torrovex.launcher.allapps.horizontal.AppsCustomizePagedView;
import com.torrovex.launcher.dragndrop.DragController;
import com.torrovex.launcher.dragndrop.DragLayer;
import com.torrovex.launcher.dragndrop.DragOptions;
import com.torrovex.launcher.folder.FolderIcon;
import com.torrovex.launcher.model.ModelWriter;
import com.torrovex.launcher.pageindicators.PageIndicator;
import com.torrovex.launcher.popup.PopupContainerWithArrow;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.torrovex.launcher.slidingmenu.SampleListFragment;
import com.torrovex.launcher.slidingmenu.lib.app.SlidingFragmentActivity;
import com.torrovex.launcher.util.ItemInfoMatcher;
import com.torrovex.launcher.util.Themes;
import com.torrovex.launcher.util.ViewOnDrawExecutor;
import com.torrovex.launcher.compat.AppWidgetManagerCompat;
import com.torrovex.launcher.model.PackageItemInfo;
import com.torrovex.launcher.model.WidgetItem;
import com.torrovex.launcher.model.WidgetsModel;
import com.torrovex.launcher.widget.PendingAddWidgetInfo;
import com.torrovex.launcher.widget.WidgetsContainerView;
import com.torrovex.launcher.widget.custom.BasicWidget;
import com.torrovex.launcher.widget.custom.FlipWidget;
import com.welrovan.oreo.R;

import com.torrovex.launcher.widget.custom.ComposeClockWeatherWidgetView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import com.torrovex.launcher.util.PackageUserKey;
import com.torrovex.launcher.util.PendingRequestArgs;

import unnamed.ThemeManager;
import unnamed.AdManager2;

/**
 * The launcher's home activity: it shows the workspace pages and the dock, has the model load the
 * installed apps, binds them as icons and starts the app of a tapped icon.
 */
public class Launcher extends SlidingFragmentActivity
        implements View.OnClickListener, View.OnLongClickListener, LauncherModel$Callbacks, ActivityContext,
        SharedPreferences.OnSharedPreferenceChangeListener {

    static final String TAG = "Launcher";

    /** What the launcher shows: the workspace or the app drawer. */
    public static Launcher$State mState = Launcher$State.WORKSPACE;

    /** The clock-weather widget that asked for a background photo; it gets the picked photo. */
    public ComposeClockWeatherWidgetView customClockWeatherWidgetView;

    /** Set when a theme or grid change needs the launcher to start again. */
    public static boolean mNeedRestart;

    /** Runs the launcher's deferred work, such as gesture actions, on the main thread. */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /** Builds the workspace pages' layers ahead of the first page move (posted after the first draw). */
    final Runnable mBuildLayersRunnable = new LauncherUiActionRunnable(0, this);
    /** How many times the dialog was answered. */
    private static int sDialogShowCount;

    public static int getDialogShowCount() {
        return sDialogShowCount;
    }

    public static void setDialogShowCount(int count) {
        sDialogShowCount = count;
    }

    /** Hides the status bar over the launcher. */
    public void hideNotificationBar() {
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public Workspace mWorkspace;
    public DragLayer mDragLayer;
    public DragController mDragController;
    public View mLauncherView;
    Hotseat mHotseat;
    private ViewGroup mOverviewPanel;
    private ViewGroup mOverviewPanelTop;
    LauncherModel mModel;
    private DeviceProfile mDeviceProfile;
    private LauncherAccessibilityDelegate mAccessibilityDelegate;
    private boolean mPaused = true;
    private boolean mReloadOnResume;
    private final ArrayList<Runnable> mBindOnResumeCallbacks = new ArrayList<>();
    /** The app drawer, made when it first opens, and the all-apps handle that opens it. */
    public AppsCustomizeLayout mAppsView;
    AppsCustomizePagedView mAppsCustomizeContent;
    View mAllAppsButton;
    /** Told when a view of the home screen takes or loses focus: no focus indicator is drawn yet. */
    public View.OnFocusChangeListener mFocusHandler;
    /** The colours taken from the wallpaper, once taken; null before. */
    public com.torrovex.launcher.dynamicui.ExtractedColors mExtractedColors;
    /** Apps whose bind waits for a later run of LauncherWorkspaceActionRunnable (action 3); null when none wait. */
    ArrayList<AppInfo> mTmpAppsList;

    /** The view that takes the focus back after a touch: the page shown. */
    static View getFocusTargetView(Launcher launcher) {
        return launcher.mWorkspace.getPageAt(launcher.mWorkspace.getCurrentPage());
    }

    /** The installed apps, as last bound. */
    final ArrayList<AppInfo> mAllApps = new ArrayList<>();

    /** Set by a launcher built on this one (testing.LauncherExtension) before it is created; else null. */
    com.torrovex.launcher.testing.LauncherExtension.LauncherExtensionCallbacks mLauncherCallbacks;

    public void setLauncherCallbacks(com.torrovex.launcher.testing.LauncherExtension.LauncherExtensionCallbacks callbacks) {
        mLauncherCallbacks = callbacks;
    }

    /** The all-apps handle, as the page indicator that holds it hands it on. */
    public void setAllAppsButton(View allAppsButton) {
        mAllAppsButton = allAppsButton;
    }

    /** The launcher that the context is or wraps. */
    public static Launcher getLauncher(Context context) {
        while (!(context instanceof Launcher) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Launcher) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LauncherAppState app = LauncherAppState.getInstance(this);
        mDeviceProfile = app.getInvariantDeviceProfile().getDeviceProfile(this);
        mModel = app.setLauncher(this);
        mAccessibilityDelegate = new LauncherAccessibilityDelegate(this);
        mDragController = new DragController(this);

        mLauncherView = LayoutInflater.from(this).inflate(R.layout.launcher, null);
        setupViews();
        setContentView(mLauncherView);
        registerLauncherReceiver();
        setupSidebar();
        showFirstRunClings();
        // The first run shows the terms over the hidden home screen: go opens the welcome guide (request 28),
        // whose end ("quick_setting_destroy", LauncherEventReceiver) shows the home screen again.
        if (LauncherPrefs.getBooleanCustomDefault(this, "pref_first_run_welcome", true)) {
            com.torrovex.launcher.welcomeguide.LauncherLoadingTermsView terms = (com.torrovex.launcher.welcomeguide.LauncherLoadingTermsView)
                    getLayoutInflater().inflate(R.layout.launcher_loading_terms, null);
            addContentView(terms, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            terms.setLauncher(this);
            terms.setBrother(mDragLayer);
        }
        mState = Launcher$State.WORKSPACE;
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
        // A theme applied in the store reaches the home screen when it is shown again (ThemeAppliedObserver).
        ThemeManager.appliedTheme.observe(this, new ThemeAppliedObserver(this)::onChanged);
        mModel.startLoader();
        // The launcher asks for its ads at start; a prime user is shown none.
        if (!Themes.isPrimeUser(this)) {
            AdManager2.initAdManager(getApplication());
        }
    }

    /** The sidebar behind the home screen, once the sidebar setting was on; null before. */
    public SampleListFragment mSidebarFragment;

    /**
     * Puts the sidebar behind the home screen as its sliding menu, which a drag from the left edge opens
     * while the sidebar setting is on.
     */
    private void setupSidebar() {
        boolean enabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_desktop_enable_side_bar",
                getResources().getBoolean(R.bool.pref_desktop_enable_side_bar_default));
        if (getSlidingMenu() != null) {
            getSlidingMenu().setSlidingEnabled(enabled);
        }
        if (!enabled || mSidebarFragment != null) {
            return;
        }
        FrameLayout menuFrame = new FrameLayout(this);
        menuFrame.setId(R.id.sidebar_menu_frame);
        setBehindContentView(menuFrame);
        mSidebarFragment = new SampleListFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.sidebar_menu_frame, mSidebarFragment).commitNow();
        getSlidingMenu().setOnOpenedListener(mSidebarFragment::onSlidMenuOpened);
        getSlidingMenu().setOnClosedListener(mSidebarFragment::onSlidMenuClosed);
    }

    private void setupViews() {
        mDragLayer = mLauncherView.findViewById(R.id.drag_layer);
        mWorkspace = mDragLayer.findViewById(R.id.workspace);
        mHotseat = mDragLayer.findViewById(R.id.hotseat);
        mDragLayer.setup(mDragController);
        mWorkspace.setup(mDragController);
        mDragController.addDropTarget(mWorkspace);
        // A dock that shows the search bar grows by the bar's height, the icons staying above it.
        if (mHotseat.findViewById(R.id.search_content) != null) {
            int searchHeight = getResources().getDimensionPixelSize(R.dimen.hotseat_search_height_start);
            mHotseat.getLayoutParams().height += searchHeight;
            ((ViewGroup.MarginLayoutParams) mHotseat.getLayout().getLayoutParams()).bottomMargin = searchHeight;
            ((ViewGroup.MarginLayoutParams) mWorkspace.getLayoutParams()).bottomMargin += searchHeight;
        }
        mOverviewPanel = mDragLayer.findViewById(R.id.overview_panel);
        mOverviewPanelTop = mDragLayer.findViewById(R.id.overview_panel_top);
        mDragLayer.findViewById(R.id.wallpaper_button).setOnClickListener(new WallpaperOrHomePageButtonListener(0, this));
        mDragLayer.findViewById(R.id.theme_button).setOnClickListener(new ThemeOrSettingsButtonListener(0, this));
        mDragLayer.findViewById(R.id.widget_button).setOnClickListener(new AddWidgetButtonListener(this));
        mDragLayer.findViewById(R.id.home_page_button).setOnClickListener(new WallpaperOrHomePageButtonListener(1, this));
        mDragLayer.findViewById(R.id.settings_button).setOnClickListener(new OverviewButtonClickListener() {
            @Override
            public void handleViewClick(View view) {
                onClickSettingsButton(view);
            }
        });
        mWorkspace.setOnLongClickListener(this);
        PageIndicator pageIndicator = mDragLayer.findViewById(R.id.page_indicator);
        if (pageIndicator != null) {
            // The dots and the all-apps handle sit just above the dock, however tall it grew.
            ((ViewGroup.MarginLayoutParams) pageIndicator.getLayoutParams()).bottomMargin = mHotseat.getLayoutParams().height;
            mWorkspace.setPageIndicator(pageIndicator);
            pageIndicator.setPageIndicatorClickListener((page, animate) -> mWorkspace.snapToPage(page));
        }
        mAllAppsButton = mDragLayer.findViewById(R.id.all_apps_handle);
        if (mAllAppsButton != null) {
            mAllAppsButton.setOnClickListener(this);
        }
        getOnBackPressedDispatcher().addCallback(this, new LauncherBackPressedCallback(this));
        // The drawer is made hidden at start: the icon editor and the badges update its apps.
        getAppsView();
        mAppsView.setVisibility(View.GONE);
        if (LauncherPrefs.getBooleanCustomDefault(this, "pref_desktop_darker_overlay_enable", false)) {
            updateDarkerOverlay(this);
        }
        // "debug.show_mem" (ToggleWeightWatcher flips it) shows the memory figures at the foot of the home screen.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("debug.show_mem", false)) {
            mDragLayer.addView(new com.torrovex.launcher.testing.WeightWatcher(this, null), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
        }
        mLauncherView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The widgets of other apps get their updates while the home screen is started.
        getAppWidgetHost().startListening();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getAppWidgetHost().stopListening();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPaused = false;
        // The hidden-apps gesture hides the drag layer before their screen opens (UserFonts): back home, it shows again.
        if (mDragLayer.getVisibility() == View.INVISIBLE) {
            mDragLayer.setVisibility(View.VISIBLE);
        }
        if (mNeedRestart) {
            // A theme or grid change waits for the launcher to start again.
            mNeedRestart = false;
            mWorkspace.post(new RestartOrIdleRunnable(this));
            return;
        }
        if (mReloadOnResume) {
            mReloadOnResume = false;
            LauncherAppState.getIDP(this).readGrid(this);
            mModel.startLoader();
        }
        ArrayList<Runnable> pending = new ArrayList<>(mBindOnResumeCallbacks);
        mBindOnResumeCallbacks.clear();
        for (Runnable r : pending) {
            r.run();
        }
    }

    @Override
    protected void onPause() {
        mPaused = true;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mReceiver);
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
        if (mModel != null && mModel.getCallback() == this) {
            mModel.stopLoader();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Home pressed while the launcher shows: back to the default page. Android pauses the launcher
        // before the intent comes, so whether it showed is told by its window's focus, which the pause keeps.
        if (Intent.ACTION_MAIN.equals(intent.getAction()) && hasWindowFocus() && mWorkspace != null) {
            // An open sidebar closes.
            new HomeOrWidgetRefreshHandler(this).onHomePressed();
            mWorkspace.post(new LauncherWorkspaceActionRunnable(1, this));
        }
    }

    @Override
    public void onBackPressed() {
        // The home screen is the bottom of the stack: Back only closes a folder, leaves the overview or the drawer.
        AbstractFloatingView floating = AbstractFloatingView.getOpenView(AbstractFloatingView.TYPE_ALL, this);
        if (floating != null) {
            floating.close(true);
            return;
        }
        if (mWidgetsView != null && mWidgetsView.getVisibility() == View.VISIBLE) {
            mWidgetsView.setVisibility(View.GONE);
            return;
        }
        if (mWorkspace.mState == Workspace.State.OVERVIEW || mState == Launcher$State.APPS) {
            showWorkspace(null, true);
        }
    }

    /** Defers the bind until the activity resumes; true when it was deferred. */
    boolean waitUntilResume(Runnable run) {
        if (mPaused) {
            mBindOnResumeCallbacks.remove(run);
            mBindOnResumeCallbacks.add(run);
            return true;
        }
        return false;
    }

    /** Drops the binds that wait for the activity to resume. */
    public void clearPendingBinds() {
        mBindOnResumeCallbacks.clear();
    }

    @Override
    public DeviceProfile getDeviceProfile() {
        return mDeviceProfile;
    }

    @Override
    public Workspace getWorkspace() {
        return mWorkspace;
    }

    public Hotseat getHotseat() {
        return mHotseat;
    }

    public DragController getDragController() {
        return mDragController;
    }

    public DragLayer getDragLayer() {
        return mDragLayer;
    }

    public LauncherModel getModel() {
        return mModel;
    }

    public ModelWriter getModelWriter() {
        return mModel.getWriter();
    }

    @Override
    public View.AccessibilityDelegate getAccessibilityDelegate() {
        return mAccessibilityDelegate;
    }

    // ---- binding: the model hands its items to the views ----

    @Override
    public void startBinding() {
        mWorkspace.removeAllWorkspaceScreens();
        if (mHotseat != null) {
            mHotseat.resetLayout();
        }
    }

    @Override
    public void bindScreens(ArrayList<Long> orderedScreenIds) {
        for (Long id : orderedScreenIds) {
            mWorkspace.insertNewWorkspaceScreen(id);
        }
        // The callbacks put their own page left of the first.
        if (mLauncherCallbacks != null) {
            mLauncherCallbacks.populateCustomContentContainer();
        }
    }

    @Override
    public void bindItems(ArrayList<ItemInfo> items, int start, int end, boolean forceAnimateIcons) {
        if (waitUntilResume(new BindItemsRunnable(this, items, start, end, forceAnimateIcons))) {
            return;
        }
        ArrayList<Animator> bounceAnims = new ArrayList<>();
        for (int i = start; i < end; i++) {
            ItemInfo item = items.get(i);
            if (item.container == ItemInfo.CONTAINER_HOTSEAT && mHotseat == null) {
                continue;
            }
            if (item instanceof FolderInfo) {
                ViewGroup group = item.container == ItemInfo.CONTAINER_HOTSEAT ? mHotseat.getLayout() : mWorkspace;
                mWorkspace.addInScreen(FolderIcon.fromXml(R.layout.folder_icon, this, group, (FolderInfo) item), item);
            } else if (item instanceof ShortcutInfo) {
                View view = createShortcut((ShortcutInfo) item);
                mWorkspace.addInScreen(view, item);
                if (forceAnimateIcons) {
                    // New icons grow into place, one after the other.
                    view.setScaleX(0f);
                    view.setScaleY(0f);
                    bounceAnims.add(createNewAppBounceAnimation(view, i - start));
                }
            }
        }
        if (!bounceAnims.isEmpty()) {
            mWorkspace.post(new BounceOrFolderCopyRunnable(new AnimatorSet(), bounceAnims));
        }
        mWorkspace.requestLayout();
    }

    /**
     * Places a widget on its page. The launcher's own widgets are found by their provider's class
     * name and inflate their layout into the host view.
     */
    @Override
    public void bindAppWidget(LauncherAppWidgetInfo item) {
        if (waitUntilResume(new BindAppWidgetRunnable(this, item))) {
            return;
        }
        if (!item.isCustomWidget()) {
            // Another app's widget: the platform's view of the bound id, while its provider is installed.
            LauncherAppWidgetProviderInfo info = AppWidgetManagerCompat.getInstance(this).getLauncherAppWidgetInfo(item.appWidgetId);
            if (info != null) {
                AppWidgetHostView hostView = getAppWidgetHost().createView(this, item.appWidgetId, info);
                hostView.setTag(item);
                mWorkspace.addInScreen(hostView, item);
            } else {
                // Its provider is missing for now: a placeholder keeps the place until the provider comes back.
                mWorkspace.addInScreen(new PendingAppWidgetHostView(this, item), item);
                ArrayList<LauncherAppWidgetInfo> pending = new ArrayList<>();
                pending.add(item);
                new Workspace$DeferredWidgetRefresh(mWorkspace, pending, getAppWidgetHost());
            }
            return;
        }
        if (item.providerName == null) {
            return;
        }
        CustomAppWidget widget;
        try {
            // The flip widget is made for the launcher and its size (as the flip widget's own pages make it).
            widget = FlipWidget.class.getName().equals(item.providerName.getClassName())
                    ? new FlipWidget(this, FlipWidget.SIZE_MEDIUM)
                    : newCustomWidget(item.providerName.getClassName());
        } catch (ReflectiveOperationException | ClassCastException e) {
            Log.e(TAG, "bindAppWidget: no custom widget " + item.providerName, e);
            return;
        }
        AppWidgetHostView hostView = getAppWidgetHost().createView(this, item.appWidgetId, new LauncherAppWidgetProviderInfo(this, widget));
        hostView.setTag(item);
        mWorkspace.addInScreen(hostView, item);
        // The widget's own frame learns its id, which keys its saved type and colour.
        if (hostView.getChildAt(0) instanceof BasicWidget) {
            ((BasicWidget) hostView.getChildAt(0)).setAppWidget(item.appWidgetId);
        }
    }

    /** The launcher's own widget of that class: made with the launcher when it takes a context (the free-style widgets), else with nothing. */
    private CustomAppWidget newCustomWidget(String className) throws ReflectiveOperationException {
        Class<?> type = Class.forName(className);
        try {
            return (CustomAppWidget) type.getConstructor(Context.class).newInstance(this);
        } catch (NoSuchMethodException e) {
            return (CustomAppWidget) type.newInstance();
        }
    }

    private Animator createNewAppBounceAnimation(View v, int i) {
        ObjectAnimator bounce = ObjectAnimator.ofPropertyValuesHolder(v,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f));
        bounce.setDuration(450);
        bounce.setStartDelay(i * 85L);
        bounce.setInterpolator(new OvershootInterpolator(1.3f));
        return bounce;
    }

    @Override
    public void bindAppsAdded(ArrayList<Long> newScreens, ArrayList<ItemInfo> addNotAnimated,
            ArrayList<ItemInfo> addAnimated, ArrayList<AppInfo> addedApps) {
        if (waitUntilResume(new BindAppsAddedRunnable(this, newScreens, addNotAnimated, addAnimated, addedApps))) {
            return;
        }
        if (newScreens != null) {
            bindScreens(newScreens);
        }
        if (addNotAnimated != null && !addNotAnimated.isEmpty()) {
            bindItems(addNotAnimated, 0, addNotAnimated.size(), false);
        }
        if (addAnimated != null && !addAnimated.isEmpty()) {
            bindItems(addAnimated, 0, addAnimated.size(), true);
        }
        if (addedApps != null) {
            mAllApps.addAll(addedApps);
        }
    }

    @Override
    public void bindAppsUpdated(ArrayList<AppInfo> apps) {
        if (waitUntilResume(new BindAppsUpdatedRunnable(this, apps))) {
            return;
        }
        for (AppInfo app : apps) {
            for (int i = 0; i < mAllApps.size(); i++) {
                if (mAllApps.get(i).componentName.equals(app.componentName)) {
                    mAllApps.set(i, app);
                }
            }
        }
    }

    @Override
    public void bindShortcutsChanged(final ArrayList<ShortcutInfo> updated, final ArrayList<ShortcutInfo> removed, UserHandle user) {
        if (waitUntilResume(new BindShortcutsChangedRunnable(this, updated, removed, user))) {
            return;
        }
        final ArrayList<View> gone = new ArrayList<>();
        mWorkspace.mapOverItems(true, new Workspace$ItemOperator() {
            @Override
            public boolean evaluate(View view, ItemInfo info) {
                if (updated.contains(info) && view instanceof BubbleTextView) {
                    ((BubbleTextView) view).applyFromShortcutInfo((ShortcutInfo) info, false);
                }
                if (removed.contains(info)) {
                    gone.add(view);
                }
                return false;
            }
        });
        for (View view : gone) {
            removeItem(view, (ItemInfo) view.getTag(), false);
        }
    }

    @Override
    public void bindWorkspaceComponentsRemoved(final HashSet<String> packageNames,
            final HashSet<ComponentName> components, UserHandle user) {
        if (waitUntilResume(new BindComponentsRemovedRunnable(this, packageNames, components, user))) {
            return;
        }
        mWorkspace.removeItemsByMatcher(new ItemInfoMatcher() {
            @Override
            public boolean matches(ItemInfo info, ComponentName cn) {
                return packageNames.contains(cn.getPackageName()) || components.contains(cn);
            }
        });
    }

    @Override
    public void bindAppInfosRemoved(ArrayList<AppInfo> appInfos) {
        if (waitUntilResume(new BindAppInfosRemovedRunnable(this, appInfos))) {
            return;
        }
        mAllApps.removeAll(appInfos);
    }

    @Override
    public void bindWidgetsRestored(ArrayList<LauncherAppWidgetInfo> widgets) {
        if (waitUntilResume(new BindWidgetsRestoredRunnable(this, widgets))) {
            return;
        }
        mWorkspace.widgetsRestored(widgets);
    }

    @Override
    public void bindRestoreItemsChange(HashSet<ItemInfo> updates) {
        if (waitUntilResume(new BindRestoreItemsChangeRunnable(this, updates))) {
            return;
        }
        mWorkspace.updateRestoreItems(updates);
    }

    @Override
    public void finishBindingItems() {
        mWorkspace.setCurrentPage(Math.min(mWorkspace.getCurrentPage(), Math.max(0, mWorkspace.getChildCount() - 1)));
    }

    @Override
    public void bindAllApplications(ArrayList<AppInfo> apps) {
        mAllApps.clear();
        mAllApps.addAll(apps);
    }

    /** An icon view for the shortcut. */
    View createShortcut(ShortcutInfo info) {
        BubbleTextView favorite = (BubbleTextView) getLayoutInflater().inflate(R.layout.app_icon, null, false);
        favorite.applyFromShortcutInfo(info, false);
        applyIconSettings(favorite, info.container == ItemInfo.CONTAINER_HOTSEAT);
        favorite.applyBadgeState(info, false);
        favorite.setOnClickListener(this);
        return favorite;
    }

    /** Back to the workspace in its normal state, then runs onCompleteRunnable. */
    public void showWorkspace(Runnable onCompleteRunnable, boolean animated) {
        if (mWorkspace.mState != Workspace.State.NORMAL || mState != Launcher$State.WORKSPACE) {
            mWorkspace.mState = Workspace.State.NORMAL;
            mState = Launcher$State.WORKSPACE;
            setOverviewShown(false, animated);
            if (mAppsView != null) {
                mAppsView.setVisibility(View.GONE);
            }
        }
        if (onCompleteRunnable != null) {
            onCompleteRunnable.run();
        }
    }

    /** On the first run, the guide tells how to customize the home screen, until it is dismissed. */
    void showFirstRunClings() {
        if (LauncherPrefs.getBooleanCustomDefault(this, "pref_desktop_guide_shown", false)) {
            return;
        }
        final View cling = getLayoutInflater().inflate(R.layout.desktop_guide_cling, mDragLayer, false);
        mDragLayer.addView(cling);
        cling.findViewById(R.id.cling_dismiss_button).setOnClickListener(v -> {
            mDragLayer.removeView(cling);
            LauncherPrefs.putBoolean(this, "pref_desktop_guide_shown", true);
        });
    }

    /** Opens the app drawer over the workspace with all installed apps, in the chosen sort order. */
    public void showAppsView(boolean animated, boolean resetListToTop) {
        // The hidden apps ("pref_hide_apps") stay out of the drawer.
        ArrayList<AppInfo> shown = new ArrayList<>(mAllApps);
        hideAndPfolderAppIfNeeds(this, shown);
        getAppsView().setApps(shown);
        if (resetListToTop) {
            mAppsCustomizeContent.setCurrentPage(0);
        }
        mState = Launcher$State.APPS;
        // The drawer's letter ruler takes the colours that stand out on the drawer's background over the wallpaper.
        new LauncherUiActionRunnable(1, this).run();
        mAppsView.setVisibility(View.VISIBLE);
        if (animated) {
            mAppsView.setAlpha(0f);
            mAppsView.animate().alpha(1f).setDuration(250).start();
        }
    }

    private LauncherRootBlurView mBlurView;

    /** Blurs the launcher under a menu that is about to show; the menu's dismissal takes the blur away. */
    public LauncherRootBlurView addBlurWorkspace() {
        removeBlurWorkspace();
        LauncherRootBlurView view = new LauncherRootBlurView(this);
        if (mDragLayer.getWidth() > 0 && mDragLayer.getHeight() > 0) {
            Bitmap shot = Bitmap.createBitmap(mDragLayer.getWidth(), mDragLayer.getHeight(), Bitmap.Config.ARGB_8888);
            mDragLayer.draw(new Canvas(shot));
            view.setBlurSource(shot);
        }
        mDragLayer.addView(view, new DragLayer.LayoutParams(DragLayer.LayoutParams.MATCH_PARENT, DragLayer.LayoutParams.MATCH_PARENT));
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(200).start();
        mBlurView = view;
        return view;
    }

    /** The blur fades out and leaves the drag layer. */
    public void removeBlurWorkspace() {
        LauncherRootBlurView view = mBlurView;
        if (view == null) {
            return;
        }
        mBlurView = null;
        view.animate().alpha(0f).setDuration(200).setListener(new RemoveBlurViewListener(this, view)).start();
    }

    /**
     * Takes the item's view away: an app of a folder leaves the folder, anything else leaves its
     * page or the dock. With deleteFromDb its row goes too, a folder's apps and a widget's id with it.
     */
    public boolean removeItem(View v, ItemInfo itemInfo, boolean deleteFromDb) {
        if (itemInfo instanceof ShortcutInfo && itemInfo.container >= 0) {
            View icon = mWorkspace.getFirstMatch(new WorkspaceItemIdOperator(itemInfo.container));
            if (icon instanceof FolderIcon) {
                ((FolderIcon) icon).removeItem((ShortcutInfo) itemInfo);
            }
        } else if (v != null && v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        if (!deleteFromDb) {
            return true;
        }
        if (itemInfo instanceof FolderInfo) {
            getModelWriter().deleteItemsFromDatabase(new ArrayList<>(((FolderInfo) itemInfo).contents));
        } else if (itemInfo instanceof LauncherAppWidgetInfo && !((LauncherAppWidgetInfo) itemInfo).isCustomWidget()) {
            getAppWidgetHost().deleteAppWidgetId(((LauncherAppWidgetInfo) itemInfo).appWidgetId);
        }
        getModelWriter().deleteItemFromDatabase(itemInfo);
        return true;
    }

    /** Adds an empty folder at the cell of the page or dock, and stores it. */
    public FolderIcon addFolder(CellLayout layout, long container, long screenId, int cellX, int cellY) {
        FolderInfo folderInfo = new FolderInfo();
        folderInfo.title = getText(R.string.folder_name);
        getModelWriter().addItemToDatabase(folderInfo, container, screenId, cellX, cellY);
        FolderIcon newFolder = FolderIcon.fromXml(R.layout.folder_icon, this, layout, folderInfo);
        mWorkspace.addInScreen(newFolder, folderInfo);
        return newFolder;
    }

    /** Hears the icon editor's result and the settings' broadcasts to the launcher. */
    private final LauncherEventReceiver mReceiver = new LauncherEventReceiver(this);

    private void registerLauncherReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("_editinfo_action");
        filter.addAction("com.welrovan.oreo.action_register_content_observer");
        filter.addAction("com.welrovan.oreo.action_register_notification_listener");
        filter.addAction("quick_setting_destroy");
        filter.addAction("action_change_desktop_darker_overlay_opacity");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, filter);
        }
    }

    /** Darkens the wallpaper under the home screen by the opacity (percent) the desktop settings chose. */
    static void updateDarkerOverlay(Launcher launcher) {
        int opacity = LauncherPrefs.getIntCustomDefault(launcher, 20, "pref_desktop_darker_overlay");
        launcher.findViewById(R.id.darker_overlay).setBackgroundColor(Math.round(opacity * 2.55f) << 24);
    }

    /** The edited app of the drawer takes its new icon and name. */
    public void resetComponentNameAppInfo(ComponentName componentName, Bitmap icon, String title) {
        for (AppInfo app : mAllApps) {
            if (app.componentName.equals(componentName)) {
                app.iconBitmap = icon;
                app.title = title;
            }
        }
        // The hidden apps ("pref_hide_apps") stay out of the drawer.
        ArrayList<AppInfo> shown = new ArrayList<>(mAllApps);
        hideAndPfolderAppIfNeeds(this, shown);
        getAppsView().setApps(shown);
    }

    /** The widgets of the package, or null when it has none. */
    public ArrayList<WidgetItem> getWidgetsForPackageUser(PackageUserKey packageUserKey) {
        WidgetsModel widgetsModel = mModel.mBgWidgetsModel;
        widgetsModel.update(this, packageUserKey);
        ArrayList<WidgetItem> widgets = widgetsModel.mWidgetsList.get(new PackageItemInfo(packageUserKey.mPackageName));
        return widgets == null || widgets.isEmpty() ? null : widgets;
    }

    /** The icons of the packages whose notifications changed show their new badges. */
    public void updateIconBadges(Set<PackageUserKey> updatedBadges) {
        runOnUiThread(new UpdateIconBadgesRunnable(this, updatedBadges));
    }

    /** The app drawer's pages; made when first asked for. */
    public AppsCustomizePagedView getAppsView() {
        if (mAppsCustomizeContent == null) {
            mAppsView = (AppsCustomizeLayout) getLayoutInflater().inflate(R.layout.apps_customize_pane, mDragLayer, false);
            mAppsCustomizeContent = mAppsView.findViewById(R.id.apps_customize_pane_content);
            mDragLayer.addView(mAppsView);
        }
        return mAppsCustomizeContent;
    }

    public AppsCustomizePagedView getAppsCustomizeContent() {
        return mAppsCustomizeContent;
    }

    /** Leaves the workspace's drag state after the delay, then runs onCompleteRunnable. */
    public void exitSpringLoadedDragModeDelayed(int delay, final Runnable onCompleteRunnable, boolean successfulDrop) {
        if (mWorkspace.mState != Workspace.State.SPRING_LOADED) {
            return;
        }
        if (mExitSpringLoadedModeRunnable != null) {
            mHandler.removeCallbacks(mExitSpringLoadedModeRunnable);
        }
        mExitSpringLoadedModeRunnable = new ExitSpringLoadedModeRunnable(this, successfulDrop, onCompleteRunnable);
        mHandler.postDelayed(mExitSpringLoadedModeRunnable, delay);
    }

    /** The pending exit from the drag state; cleared once it has run. */
    Runnable mExitSpringLoadedModeRunnable;

    public void exitSpringLoadedDragMode() {
        if (mWorkspace.mState == Workspace.State.SPRING_LOADED) {
            showWorkspace(null, true);
        }
    }

    /** Shows the overview: the pages shrink and the panel of wallpaper, widgets, settings and home page buttons shows. */
    public void showOverviewMode(boolean animated) {
        if (mWorkspace.mState == Workspace.State.OVERVIEW) {
            return;
        }
        mWorkspace.mState = Workspace.State.OVERVIEW;
        setOverviewShown(true, animated);
    }

    private void setOverviewShown(boolean shown, boolean animated) {
        float scale = shown ? 0.7f : 1f;
        if (animated) {
            mWorkspace.animate().scaleX(scale).scaleY(scale).setDuration(250).start();
        } else {
            mWorkspace.setScaleX(scale);
            mWorkspace.setScaleY(scale);
        }
        mOverviewPanel.setVisibility(shown ? View.VISIBLE : View.GONE);
        mOverviewPanelTop.setVisibility(shown ? View.VISIBLE : View.GONE);
        mHotseat.setVisibility(shown ? View.INVISIBLE : View.VISIBLE);
        if (animated && !shown) {
            // The dock fades back in with the pages.
            ValueAnimator fadeIn = ValueAnimator.ofFloat(0f, 1f).setDuration(250);
            fadeIn.addUpdateListener(new WorkspaceHotseatFadeListener(mWorkspace));
            fadeIn.start();
        }
    }

    public ViewGroup getOverviewPanel() {
        return mOverviewPanel;
    }

    public ViewGroup getOverviewPanelTop() {
        return mOverviewPanelTop;
    }

    /** Opens the launcher's settings: the activity of this app that answers APPLICATION_PREFERENCES. */
    public void onClickSettingsButton(View v) {
        Intent intent = new Intent(Intent.ACTION_APPLICATION_PREFERENCES).setPackage(getPackageName());
        startActivitySafely(v, intent, null);
    }

    /** Opens a wallpaper picker, the launcher's own when it has one. */
    public void onClickWallpaperPicker(View v) {
        Intent intent = new Intent(Intent.ACTION_SET_WALLPAPER).setPackage(getPackageName());
        if (getPackageManager().resolveActivity(intent, 0) == null) {
            intent = Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER), getText(R.string.wallpaper_button_start));
        }
        startActivitySafely(v, intent, null);
    }

    /** Makes the page shown now the home page that Home comes back to. */
    public void onClickHomePageButton(View v) {
        mWorkspace.setDefaultPage(mWorkspace.getCurrentPage());
        Toast.makeText(this, R.string.home_page_set_start, Toast.LENGTH_SHORT).show();
    }

    /** Opens the widget list, from which a widget is added. */
    public void onClickAddWidgetButton(View v) {
        showWidgetsView();
    }

    /** The widget list, made when it first opens. */
    public WidgetsContainerView mWidgetsView;

    /** The widgets last loaded for the widget list, by package. */
    HashMap<PackageItemInfo, ArrayList<WidgetItem>> mAllWidgets;

    public void bindAllWidgets(HashMap<PackageItemInfo, ArrayList<WidgetItem>> allWidgets) {
        if (mWidgetsView != null && allWidgets != null) {
            mWidgetsView.setWidgets(allWidgets);
        }
    }

    /** Shows the widget list over the home screen; the widgets load on the model's thread. */
    public void showWidgetsView() {
        if (mWidgetsView == null) {
            mWidgetsView = (WidgetsContainerView) getLayoutInflater().inflate(R.layout.widgets_view, mDragLayer, false);
            mDragLayer.addView(mWidgetsView);
        }
        mWidgetsView.setVisibility(View.VISIBLE);
        final WidgetsModel widgetsModel = mModel.mBgWidgetsModel;
        LauncherModel.sWorker.post(() -> {
            widgetsModel.update(this, null);
            mAllWidgets = new HashMap<>(widgetsModel.mWidgetsList);
            runOnUiThread(new LauncherUiActionRunnable(4, this));
        });
    }

    /**
     * Adds an item picked from the widget list at the cell given. The launcher's own widget needs
     * no grant; another app's widget is bound first, if the system allows it.
     */
    public void addPendingItem(PendingAddItemInfo info, long container, long screenId, int[] cell, int spanX, int spanY) {
        info.container = container;
        info.screenId = screenId;
        if (cell != null) {
            info.cellX = cell[0];
            info.cellY = cell[1];
        }
        info.spanX = spanX;
        info.spanY = spanY;
        if (!(info instanceof PendingAddWidgetInfo)) {
            return;
        }
        PendingAddWidgetInfo widgetInfo = (PendingAddWidgetInfo) info;
        int appWidgetId = getAppWidgetHost().allocateAppWidgetId();
        if (AppWidgetManagerCompat.getInstance(this).bindAppWidgetIdIfAllowed(appWidgetId, widgetInfo.info, widgetInfo.bindOptions)) {
            completeAddAppWidget(appWidgetId, info, null, widgetInfo.info);
        } else {
            // The user is asked to let the launcher bind the widget; the answer places it or not.
            mPendingRequestArgs = new PendingRequestArgs(info, appWidgetId);
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_BIND)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, widgetInfo.info.provider);
            startActivityForResult(intent, REQUEST_BIND_APPWIDGET);
        }
    }

    static final int REQUEST_BIND_APPWIDGET = 11;
    /** The widget whose binding waits for the user's answer; null when none waits. */
    private PendingRequestArgs mPendingRequestArgs;

    /** The user allowed the binding (RESULT_OK): the widget is placed; else its id is given back. */
    void completeTwoStageWidgetDrop(int resultCode, int appWidgetId, PendingRequestArgs requestArgs) {
        if (resultCode == RESULT_OK) {
            new CompleteAddAppWidgetRunnable(this, appWidgetId, requestArgs, null, resultCode).run();
        } else {
            getAppWidgetHost().deleteAppWidgetId(appWidgetId);
        }
    }

    /** Stores the bound widget at the item's place and shows it there. */
    public void completeAddAppWidget(int appWidgetId, ItemInfo itemInfo, AppWidgetHostView hostView, LauncherAppWidgetProviderInfo appWidgetInfo) {
        if (appWidgetInfo == null) {
            // Bound after the user's grant: the platform knows the provider.
            appWidgetInfo = AppWidgetManagerCompat.getInstance(this).getLauncherAppWidgetInfo(appWidgetId);
            if (appWidgetInfo == null) {
                return;
            }
        }
        LauncherAppWidgetInfo item = new LauncherAppWidgetInfo(appWidgetId, appWidgetInfo.provider);
        item.itemType = appWidgetInfo.isCustomWidget ? LauncherAppWidgetInfo.ITEM_TYPE_CUSTOM_APPWIDGET : ItemInfo.ITEM_TYPE_APPWIDGET;
        item.spanX = itemInfo.spanX;
        item.spanY = itemInfo.spanY;
        item.minSpanX = itemInfo.minSpanX;
        item.minSpanY = itemInfo.minSpanY;
        getModelWriter().addItemToDatabase(item, itemInfo.container, itemInfo.screenId, itemInfo.cellX, itemInfo.cellY);
        bindAppWidget(item);
        // A widget that can be resized shows its resize frame once placed on a page.
        View host = mWorkspace.getWidgetForAppWidgetId(appWidgetId);
        CellLayout page = mWorkspace.getScreenWithId(item.screenId);
        if (appWidgetInfo.resizeMode != AppWidgetProviderInfo.RESIZE_NONE && host instanceof LauncherAppWidgetHostView
                && item.container == ItemInfo.CONTAINER_DESKTOP && page != null) {
            mWorkspace.post(new WorkspaceResizeFrameRunnable(mWorkspace, (LauncherAppWidgetHostView) host, page));
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // A long press on an app or a folder shows its pop-up of system shortcuts; an item of the
        // pages or the dock can then be dragged, which closes the pop-up.
        if ((v instanceof BubbleTextView || v instanceof FolderIcon) && v.getTag() instanceof ItemInfo) {
            PopupContainerWithArrow popup = PopupContainerWithArrow.showForIcon(v);
            if (v.getParent() instanceof CellLayout && mWorkspace.mState == Workspace.State.NORMAL) {
                DragOptions options = new DragOptions();
                if (popup != null) {
                    options.preDragCondition = popup.createPreDragCondition();
                }
                // An app of an open folder is dragged out of the folder.
                AbstractFloatingView folder = AbstractFloatingView.getOpenView(AbstractFloatingView.TYPE_FOLDER, this);
                if (((ItemInfo) v.getTag()).container >= 0) {
                    if (folder instanceof com.torrovex.launcher.folder.Folder) {
                        ((com.torrovex.launcher.folder.Folder) folder).startDrag(v, options);
                    }
                    return true;
                }
                mWorkspace.startDrag(new CellLayout$CellInfo(v, (ItemInfo) v.getTag()), options);
                return true;
            }
            return popup != null;
        }
        if (v instanceof LauncherAppWidgetHostView && v.getTag() instanceof LauncherAppWidgetInfo
                && mWorkspace.mState == Workspace.State.NORMAL) {
            return mWorkspace.showWidgetMenu(v);
        }
        if (v == mWorkspace && mWorkspace.mState == Workspace.State.NORMAL) {
            showOverviewMode(true);
            return true;
        }
        return false;
    }

    /** Gives an icon of the pages or the dock the size, label and colour that the icon settings chose. */
    void applyIconSettings(BubbleTextView icon, boolean inDock) {
        icon.updateIconScale(LauncherPrefs.getFloatCustomDefault(this, "ui_desktop_icon_scale"));
        icon.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                mDeviceProfile.iconTextSizePx * LauncherPrefs.getFloatCustomDefault(this, "ui_desktop_text_size"));
        icon.setTextColor(LauncherPrefs.getIntCustomDefault(this,
                getResources().getColor(R.color.workspace_icon_text_color), "ui_desktop_text_color_dark"));
        icon.setShadow(LauncherPrefs.getBooleanCustomDefault(this, "ui_desktop_text_shadow", false));
        icon.setMaxLines(LauncherPrefs.getBooleanCustomDefault(this, "ui_desktop_text_single_lines", true) ? 1 : 2);
        icon.setTextVisibility(inDock
                ? LauncherPrefs.getBooleanCustomDefault(this, "pref_dock_show_label", getResources().getBoolean(R.bool.show_app_name))
                : LauncherPrefs.getBooleanCustomDefault(this, "ui_desktop_text_visible", true));
    }

    /** A change of the desktop, icon or dock settings: the home screen is bound again when the launcher shows. */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (key != null && (key.startsWith("ui_desktop_") || key.equals("ui_folder_style") || key.equals("pref_dock_show_label"))) {
            mReloadOnResume = true;
        }
        // The dock background's page and the sidebar switch show on the home screen at once.
        if (key != null && key.startsWith("ui_dock_")) {
            mHotseat.setDrawable();
        } else if ("pref_desktop_enable_side_bar".equals(key)) {
            setupSidebar();
        }
    }

    // ---- clicks ----

    @Override
    public void onClick(View v) {
        if (v.getWindowToken() == null) {
            return;
        }
        if (v == mAllAppsButton) {
            showAppsView(true, false);
            return;
        }
        Object tag = v.getTag();
        if (tag instanceof ShortcutInfo) {
            ShortcutInfo info = (ShortcutInfo) tag;
            startActivitySafely(v, info.intent, info);
        } else if (tag instanceof AppInfo) {
            AppInfo info = (AppInfo) tag;
            startActivitySafely(v, info.intent, info);
        } else if (v instanceof FolderIcon) {
            ((FolderIcon) v).getFolder().animateOpen();
        }
    }

    /** Starts the item's activity; tells the user when it cannot be started. */
    public boolean startActivitySafely(View v, Intent intent, ItemInfo item) {
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (v != null) {
            intent.setSourceBounds(getViewBounds(v));
        }
        try {
            startActivity(intent, v == null ? null : getActivityLaunchOptions(v));
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.e(TAG, "Unable to launch. tag=" + item + " intent=" + intent, e);
            ComponentName cn = item == null ? null : item.getTargetComponent();
            if (item instanceof ShortcutInfo && cn != null) {
                // The app of a home screen icon is gone: offer to remove its icons.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.activity_not_found)
                        .setMessage(R.string.remove_missing_app_start)
                        .setPositiveButton(R.string.remove_icon_start, new RemoveMissingAppListener(this, cn.getPackageName()))
                        .setNeutralButton(R.string.search_app_store_start, new MarketSearchListener(this, v, cn.getPackageName()))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            } else {
                Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            }
            return false;
        }
    }

    /**
     * The first page is bound: once the launcher is resumed, the drag layer fades in and the
     * executor runs the binds it holds back.
     */
    public void finishFirstPageBind(final ViewOnDrawExecutor executor) {
        if (waitUntilResume(new FinishFirstPageBindRunnable(this, executor))) {
            return;
        }
        Runnable onComplete = new LauncherDispatchRunnable(0, executor);
        if (mDragLayer.getAlpha() < 1) {
            mDragLayer.animate().alpha(1).withEndAction(onComplete).start();
        } else {
            onComplete.run();
        }
    }

    /** Opens the app store's page of the package. */
    void startMarketIntentForPackage(View v, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=" + packageName));
        startActivitySafely(v, intent, null);
    }

    /** A pattern drawn for the hidden apps (1101, asked by the hidden-apps gesture) opens them. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1101 && resultCode == RESULT_OK) {
            HideAppsShowActivity.startActivity(this);
        }
        if (requestCode == REQUEST_BIND_APPWIDGET && mPendingRequestArgs != null) {
            PendingRequestArgs requestArgs = mPendingRequestArgs;
            mPendingRequestArgs = null;
            CellLayout dropLayout = mWorkspace.getScreenWithId(requestArgs.screenId);
            if (dropLayout == null) {
                getAppWidgetHost().deleteAppWidgetId(requestArgs.getWidgetId());
                return;
            }
            // The page keeps its cells for the widget until the drop completes.
            dropLayout.setDropPending(true);
            mWorkspace.post(new TwoStageWidgetDropRunnable(this, resultCode, requestArgs.getWidgetId(), requestArgs, dropLayout));
        }
    }

    /** Takes the hidden apps ("pref_hide_apps", ";"-separated packages) out of the list. */
    public static void hideAndPfolderAppIfNeeds(Context context, ArrayList<AppInfo> apps) {
        String hidden = com.torrovex.launcher.setting.LauncherPrefs.getStringCustomDefault(context,
                "pref_hide_apps", "");
        if (hidden == null || hidden.isEmpty()) {
            return;
        }
        java.util.List<String> packages = java.util.Arrays.asList(hidden.split(";"));
        for (int i = apps.size() - 1; i >= 0; i--) {
            if (packages.contains(apps.get(i).componentName.getPackageName())) {
                apps.remove(i);
            }
        }
    }

    /** The search bar, the search widget and the search gesture open the launcher's own search page. */
    @Override
    public void startSearch(String initialQuery, boolean selectInitialQuery, Bundle appSearchData,
                            boolean globalSearch) {
        startActivitySafely(null, new Intent(this, com.example.search.SearchActivity.class), null);
    }

    /** Starts the voice search. */
    public void startVoice() {
        Intent intent = new Intent(RecognizerIntent.ACTION_WEB_SEARCH);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(null, intent, null);
    }

    /** The view's bounds on the screen. */
    public static Rect getViewBounds(View v) {
        int[] pos = new int[2];
        v.getLocationOnScreen(pos);
        return new Rect(pos[0], pos[1], pos[0] + v.getWidth(), pos[1] + v.getHeight());
    }

    /** Options that open the activity from the view. */
    public Bundle getActivityLaunchOptions(View v) {
        return ActivityOptions.makeScaleUpAnimation(v, 0, 0, v.getMeasuredWidth(), v.getMeasuredHeight()).toBundle();
    }

    private LauncherAppWidgetHost mAppWidgetHost;

    /** The host of the widgets on the home screen (host id 1055). */
    public LauncherAppWidgetHost getAppWidgetHost() {
        if (mAppWidgetHost == null) {
            mAppWidgetHost = new LauncherAppWidgetHost(this, 1055);
        }
        return mAppWidgetHost;
    }
}
