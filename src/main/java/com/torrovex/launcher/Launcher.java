package com.torrovex.launcher;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.ActivityOptions;
import android.appwidget.AppWidgetHost;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.UserHandle;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Toast;

import com.torrovex.launcher.accessibility.LauncherAccessibilityDelegate;
import com.torrovex.launcher.dragndrop.DragLayer;
import com.torrovex.launcher.model.ModelWriter;
import com.torrovex.launcher.slidingmenu.lib.app.SlidingFragmentActivity;
import com.welrovan.oreo.R;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The launcher's home activity: it shows the workspace pages and the dock, has the model load the
 * installed apps, binds them as icons and starts the app of a tapped icon.
 */
public class Launcher extends SlidingFragmentActivity
        implements View.OnClickListener, LauncherModel$Callbacks, ActivityContext {

    static final String TAG = "Launcher";

    /** What the launcher shows: the workspace or the app drawer. */
    public static Launcher$State mState = Launcher$State.WORKSPACE;

    public Workspace mWorkspace;
    public DragLayer mDragLayer;
    public View mLauncherView;
    Hotseat mHotseat;
    LauncherModel mModel;
    private DeviceProfile mDeviceProfile;
    private LauncherAccessibilityDelegate mAccessibilityDelegate;
    private boolean mPaused = true;
    private final ArrayList<Runnable> mBindOnResumeCallbacks = new ArrayList<>();
    /** The installed apps, as last bound. */
    final ArrayList<AppInfo> mAllApps = new ArrayList<>();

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

        mLauncherView = LayoutInflater.from(this).inflate(R.layout.launcher, null);
        setupViews();
        setContentView(mLauncherView);
        mState = Launcher$State.WORKSPACE;
        mModel.startLoader();
    }

    private void setupViews() {
        mDragLayer = mLauncherView.findViewById(R.id.drag_layer);
        mWorkspace = mDragLayer.findViewById(R.id.workspace);
        mHotseat = mDragLayer.findViewById(R.id.hotseat);
        // A dock that shows the search bar grows by the bar's height, the icons staying above it.
        if (mHotseat.findViewById(R.id.search_content) != null) {
            int searchHeight = getResources().getDimensionPixelSize(R.dimen.hotseat_search_height_start);
            mHotseat.getLayoutParams().height += searchHeight;
            ((ViewGroup.MarginLayoutParams) mHotseat.getLayout().getLayoutParams()).bottomMargin = searchHeight;
            ((ViewGroup.MarginLayoutParams) mWorkspace.getLayoutParams()).bottomMargin += searchHeight;
        }
        mLauncherView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPaused = false;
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
        if (mModel != null && mModel.getCallback() == this) {
            mModel.stopLoader();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Home pressed while the launcher shows: back to the default page.
        if (Intent.ACTION_MAIN.equals(intent.getAction()) && !mPaused && mWorkspace != null) {
            mWorkspace.moveToDefaultScreen(true);
        }
    }

    @Override
    public void onBackPressed() {
        // The home screen is the bottom of the stack: Back leaves it as it is.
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

    public DragLayer getDragLayer() {
        return mDragLayer;
    }

    public LauncherModel getModel() {
        return mModel;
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
    }

    @Override
    public void bindItems(ArrayList<ItemInfo> items, int start, int end, boolean forceAnimateIcons) {
        if (waitUntilResume(new Launcher$32(this, items, start, end, forceAnimateIcons))) {
            return;
        }
        ArrayList<Animator> bounceAnims = new ArrayList<>();
        for (int i = start; i < end; i++) {
            ItemInfo item = items.get(i);
            if (item.container == ItemInfo.CONTAINER_HOTSEAT && mHotseat == null) {
                continue;
            }
            if (item instanceof ShortcutInfo) {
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
            mWorkspace.post(new Launcher$33(new AnimatorSet(), bounceAnims));
        }
        mWorkspace.requestLayout();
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
        if (waitUntilResume(new Launcher$31(this, newScreens, addNotAnimated, addAnimated, addedApps))) {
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
        if (waitUntilResume(new Launcher$40(this, apps))) {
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
    public void bindShortcutsChanged(ArrayList<ShortcutInfo> updated, ArrayList<ShortcutInfo> removed, UserHandle user) {
        if (waitUntilResume(new Launcher$42(this, updated, removed, user))) {
            return;
        }
        for (ShortcutInfo info : updated) {
            View view = mWorkspace.getViewForTag(info);
            if (view instanceof BubbleTextView) {
                ((BubbleTextView) view).applyFromShortcutInfo(info, false);
            }
        }
        for (ShortcutInfo info : removed) {
            View view = mWorkspace.getViewForTag(info);
            if (view != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }

    @Override
    public void bindWorkspaceComponentsRemoved(final HashSet<String> packageNames,
            final HashSet<ComponentName> components, UserHandle user) {
        if (waitUntilResume(new Launcher$44(this, packageNames, components, user))) {
            return;
        }
        final ArrayList<View> gone = new ArrayList<>();
        mWorkspace.mapOverItems(new Workspace$ItemOperator() {
            @Override
            public boolean evaluate(View view, ItemInfo info) {
                ComponentName cn = info == null ? null : info.getTargetComponent();
                if (cn != null && (packageNames.contains(cn.getPackageName()) || components.contains(cn))) {
                    gone.add(view);
                }
                return false;
            }
        });
        for (View view : gone) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public void bindAppInfosRemoved(ArrayList<AppInfo> appInfos) {
        if (waitUntilResume(new Launcher$45(this, appInfos))) {
            return;
        }
        mAllApps.removeAll(appInfos);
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
        favorite.setOnClickListener(this);
        return favorite;
    }

    // ---- clicks ----

    @Override
    public void onClick(View v) {
        if (v.getWindowToken() == null) {
            return;
        }
        Object tag = v.getTag();
        if (tag instanceof ShortcutInfo) {
            ShortcutInfo info = (ShortcutInfo) tag;
            startActivitySafely(v, info.intent, info);
        } else if (tag instanceof AppInfo) {
            AppInfo info = (AppInfo) tag;
            startActivitySafely(v, info.intent, info);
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
            Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            Log.e(TAG, "Unable to launch. tag=" + item + " intent=" + intent, e);
            return false;
        }
    }

    /** Starts the voice search. */
    public void startVoice() {
        Intent intent = new Intent(RecognizerIntent.ACTION_WEB_SEARCH);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(null, intent, null);
    }

    /** The view's bounds on the screen. */
    public Rect getViewBounds(View v) {
        int[] pos = new int[2];
        v.getLocationOnScreen(pos);
        return new Rect(pos[0], pos[1], pos[0] + v.getWidth(), pos[1] + v.getHeight());
    }

    /** Options that open the activity from the view. */
    public Bundle getActivityLaunchOptions(View v) {
        return ActivityOptions.makeScaleUpAnimation(v, 0, 0, v.getMeasuredWidth(), v.getMeasuredHeight()).toBundle();
    }

    private AppWidgetHost mAppWidgetHost;

    public ModelWriter getModelWriter() {
        return mModel.getWriter(false);
    }

    /** The host of the widgets on the home screen (host id 1055). */
    public AppWidgetHost getAppWidgetHost() {
        if (mAppWidgetHost == null) {
            mAppWidgetHost = new AppWidgetHost(this, 1055);
        }
        return mAppWidgetHost;
    }
}
