/*
 * Lets the user choose what a workspace gesture triggers: a built-in launcher action, an installed
 * app, or a shortcut supplied by another app. The choice is stored in LauncherPrefs under the key
 * passed in the "preference_key" extra. onCreate reads that key and the "fling_gesture" extra,
 * then builds three tabbed lists, each backed by an ActivityListAdapter, and attaches a click
 * handler to each. The action and app handlers write preferences when mFlingGesture is NO_GESTURE
 * and then call end, which updates the static gesture flags on Workspace and finishes. A shortcut
 * pick starts the provider with request code 1, and the result is completed in onActivityResult.
 */
package com.torrovex.launcher.gesture;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

import com.welrovan.oreo.R;
import com.torrovex.launcher.AppInfo;
import com.torrovex.launcher.BaseActivity;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.LauncherAppState;
import com.torrovex.launcher.LauncherModel;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.Workspace;
import com.torrovex.launcher.setting.LauncherPrefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import unnamed.ActivityHelper;

public class AppChooserActivity extends BaseActivity {

    /**
     * Default for the "fling_gesture" extra. Preferences are written only while mFlingGesture
     * equals this value; for any other value the handlers skip the writes but still call end.
     */
    public static final int NO_GESTURE = 0;
    private int mFlingGesture;
    private ActivityListAdapter mLOShortcutsAdapter;
    private ListView mLOShortcutsList;
    /**
     * Assigned to this in onCreate before the adapters are built, because the adapter constructors
     * reach the PackageManager, resources and app model through it.
     */
    private AppChooserActivity mContext;
    private ListView mAppsList;
    private ListView mShortcutsList;
    private ActivityListAdapter mAppsAdapter;
    private ActivityListAdapter mShortcutsAdapter;
    /**
     * Read from the "preference_key" extra. It forms the stored keys directly and, with suffixes,
     * as key + "_string" and key + "_shortcut_intent". When it is null, end skips every flag
     * update and only finishes.
     */
    private String mPreferenceKey;

    /**
     * With gestureEnabled true, turns on the Workspace flag for the gesture's family. With false,
     * it recomputes that flag from the partner gesture that shares it, so the flag stays on while
     * the partner still has a non-zero action. Integer.parseInt throws if a stored value is not an
     * integer.
     */
    private void end(boolean gestureEnabled) {
        if (mPreferenceKey != null) {
            if (gestureEnabled) {
                if (mPreferenceKey.equals("pref_gesture_swipe_down") || mPreferenceKey.equals("pref_gesture_swipe_up")) {
                    Workspace.mSwipeGestureOn = true;
                } else if (mPreferenceKey.equals("pref_gesture_pinch_in") || mPreferenceKey.equals("pref_gesture_pinch_out")) {
                    Workspace.mPinchGestureOn = true;
                } else if (mPreferenceKey.equals("pref_gesture_desktop_double_tap")) {
                    Workspace.mDoubleTapGestureOn = true;
                } else if (mPreferenceKey.equals("pref_gesture_two_fingers_up") || mPreferenceKey.equals("pref_gesture_two_fingers_down")) {
                    Workspace.sTwoFingersUpDownOn = true;
                } else if (mPreferenceKey.equals("pref_gesture_two_fingers_rotate_ccw") || mPreferenceKey.equals("pref_gesture_two_fingers_rotate_cw")) {
                    Workspace.sTwoFingersRotateOn = true;
                }
            } else {
                // Example: clearing swipe down reads pref_gesture_swipe_up, which defaults to "5";
                // 5 != 0, so mSwipeGestureOn stays true.
                if (mPreferenceKey.equals("pref_gesture_swipe_down")) {
                    Workspace.mSwipeGestureOn =
                            Integer.parseInt(LauncherPrefs.getStringCustomDefault(mContext, "pref_gesture_swipe_up", "5")) == 0
                            ? false : true;
                } else if (mPreferenceKey.equals("pref_gesture_swipe_up")) {
                    Workspace.mSwipeGestureOn =
                            Integer.parseInt(LauncherPrefs.getStringCustomDefault(mContext, "pref_gesture_swipe_down", "2")) == 0
                            ? false : true;
                } else if (mPreferenceKey.equals("pref_gesture_pinch_in")) {
                    Workspace.mPinchGestureOn =
                            Integer.parseInt(LauncherPrefs.getStringCustomDefault(mContext, "pref_gesture_pinch_out", "0")) == 0
                            ? false : true;
                } else if (mPreferenceKey.equals("pref_gesture_pinch_out")) {
                    Workspace.mPinchGestureOn =
                            Integer.parseInt(LauncherPrefs.getStringCustomDefault(mContext, "pref_gesture_pinch_in", "13")) == 0
                            ? false : true;
                } else if (mPreferenceKey.equals("pref_gesture_desktop_double_tap")) {
                    // Double tap has no partner gesture sharing its flag, so clearing it turns the
                    // flag off directly.
                    Workspace.mDoubleTapGestureOn = false;
                } else if (mPreferenceKey.equals("pref_gesture_two_fingers_up")) {
                    Workspace.sTwoFingersUpDownOn =
                            Integer.parseInt(LauncherPrefs.getStringCustomDefault(mContext, "pref_gesture_two_fingers_down", "0")) == 0
                            ? false : true;
                } else if (mPreferenceKey.equals("pref_gesture_two_fingers_down")) {
                    Workspace.sTwoFingersUpDownOn =
                            Integer.parseInt(LauncherPrefs.getStringCustomDefault(mContext, "pref_gesture_two_fingers_up", "1")) == 0
                            ? false : true;
                } else if (mPreferenceKey.equals("pref_gesture_two_fingers_rotate_ccw")) {
                    Workspace.sTwoFingersRotateOn =
                            Integer.parseInt(LauncherPrefs.getStringCustomDefault(mContext, "pref_gesture_two_fingers_rotate_cw", "0")) == 0
                            ? false : true;
                } else if (mPreferenceKey.equals("pref_gesture_two_fingers_rotate_cw")) {
                    Workspace.sTwoFingersRotateOn =
                            Integer.parseInt(LauncherPrefs.getStringCustomDefault(mContext, "pref_gesture_two_fingers_rotate_ccw", "0")) == 0
                            ? false : true;
                }
            }
        }
        // Runs on every path, including a null key, so each call to end closes the chooser.
        finish();
    }

    @Override
    public final void onActivityResult(int i, int resultCode, Intent data) {
        super.onActivityResult(i, resultCode, data);
        // Request code 1 matches the startActivityForResult call made by the shortcuts list, and
        // -1 is RESULT_OK; cancelled results leave the chooser open.
        if (i == 1 && resultCode == -1) {
            if (data != null) {
                // The provider returns the shortcut's launch intent as an extra. Its display name
                // is copied into "shortcut_extra_name" so it is saved inside the serialized
                // intent.
                Intent intent = (Intent) data.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
                if (intent != null) {
                    intent.putExtra("shortcut_extra_name",
                            data.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
                    if (mFlingGesture == NO_GESTURE) {
                        // The intent is stored as a URI string under key + "_shortcut_intent", and
                        // the gesture's own value is set to "8".
                        LauncherPrefs.putString(mContext, mPreferenceKey + "_shortcut_intent", intent.toUri(0));
                        LauncherPrefs.putString(mContext, mPreferenceKey, "8");
                    }
                }
            }
            // Called for any OK result, even when data or the shortcut intent is missing, so the
            // family flag is turned on without new preferences being written.
            end(true);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mFlingGesture = getIntent().getIntExtra("fling_gesture", NO_GESTURE);
        mPreferenceKey = getIntent().getStringExtra("preference_key");

        View root = LayoutInflater.from(mContext).inflate(R.layout.dialog_app_chooser, null);

        ViewGroup tabsContainer = (ViewGroup) root.findViewById(R.id.dialog_tabs);
        ViewPager viewPager = (ViewPager) root.findViewById(R.id.pager);

        // Converts 16dp to pixels for the gap between pages; for example, at a density of 2.0 this
        // gives 32 px.
        final int margin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());

        viewPager.setPageMargin(margin);

        // Tabs are added in page order 0, 1, 2. onPageSelected depends on the shortcuts tab being
        // index 2.
        SimplePagedTabsHelper tabsHelper = new SimplePagedTabsHelper(
                mContext, tabsContainer, viewPager);

        tabsHelper.addTab(R.string.shortcut_actions, R.id.lo_shortcuts_list);
        tabsHelper.addTab(R.string.group_applications, R.id.apps_list);
        tabsHelper.addTab(R.string.group_shortcuts, R.id.shortcuts_list);

        mLOShortcutsList = (ListView) root.findViewById(R.id.lo_shortcuts_list);
        mLOShortcutsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public final void onItemClick(AdapterView<?> adapterView, View view,
                                          int position, long id) {
                boolean gestureEnabled;
                int gestureValue;
                // Only the leading "default" row gets id -1 from getItemId. Every other row of
                // this adapter gets its position as its id, which is never -1 at position 0, so
                // this test picks out exactly the default row. Choosing it stores 0 and clears the
                // gesture.
                if (id == -1 && position == 0) {
                    gestureEnabled = false;
                    gestureValue = 0;
                } else if ((gestureValue = mLOShortcutsAdapter.mInfos.
                        get(position - (mLOShortcutsAdapter.mAllowUseDefault ? 1 : 0)).gestureTag) == -1) {
                    return;
                } else {
                    gestureEnabled = true;
                }
                if (mFlingGesture == NO_GESTURE) {
                    // Stores the tag as a decimal string; for example, the recent apps entry
                    // stores "10".
                    LauncherPrefs.putString(mContext, mPreferenceKey, "" + gestureValue);
                }
                end(gestureEnabled);
            }
        });

        mAppsList = (ListView) root.findViewById(R.id.apps_list);
        mAppsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public final void onItemClick(AdapterView<?> adapterView, View view,
                                          int position, long id) {
                // mAppsAdapter has mAllowUseDefault false, so the offset is 0 and the position
                // indexes mInfos directly.
                AppInfo appInfo = mAppsAdapter.mInfos.get(
                        position - (mAppsAdapter.mAllowUseDefault ? 1 : 0));
                // Builds "package;class;title;" with a trailing separator. When appInfo is null,
                // the buffer stays empty and the toast branch below runs.
                StringBuffer sb = new StringBuffer();
                if (appInfo != null) {
                    sb.append(appInfo.componentName.getPackageName());
                    sb.append(";");
                    sb.append(appInfo.componentName.getClassName());
                    sb.append(";");
                    sb.append(appInfo.title);
                    sb.append(";");
                }
                String result = sb.toString();
                if (TextUtils.isEmpty(result)) {
                    Toast.makeText(mContext, R.string.pref_gesture_app_unsave,
                            Toast.LENGTH_SHORT).show();
                } else {
                    if (mFlingGesture == NO_GESTURE) {
                        // "7" marks the gesture as launching an app; the component string goes
                        // under the matching "_string" key.
                        LauncherPrefs.putString(mContext, mPreferenceKey, "7");
                        String key = mPreferenceKey + "_string";
                        // Writes the string only for these nine known keys. Any other key still
                        // gets "7" but no app string.
                        if (key.equals("pref_gesture_swipe_down_string")) {
                            LauncherPrefs.putString(mContext, "pref_gesture_swipe_down_string", result);
                        } else if (key.equals("pref_gesture_swipe_up_string")) {
                            LauncherPrefs.putString(mContext, "pref_gesture_swipe_up_string", result);
                        } else if (key.equals("pref_gesture_pinch_in_string")) {
                            LauncherPrefs.putString(mContext, "pref_gesture_pinch_in_string", result);
                        } else if (key.equals("pref_gesture_pinch_out_string")) {
                            LauncherPrefs.putString(mContext, "pref_gesture_pinch_out_string", result);
                        } else if (key.equals("pref_gesture_desktop_double_tap_string")) {
                            LauncherPrefs.putString(mContext, "pref_gesture_desktop_double_tap_string", result);
                        } else if (key.equals("pref_gesture_two_fingers_up_string")) {
                            LauncherPrefs.putString(mContext, "pref_gesture_two_fingers_up_string", result);
                        } else if (key.equals("pref_gesture_two_fingers_down_string")) {
                            LauncherPrefs.putString(mContext, "pref_gesture_two_fingers_down_string", result);
                        } else if (key.equals("pref_gesture_two_fingers_rotate_ccw_string")) {
                            LauncherPrefs.putString(mContext, "pref_gesture_two_fingers_rotate_ccw_string", result);
                        } else if (key.equals("pref_gesture_two_fingers_rotate_cw_string")) {
                            LauncherPrefs.putString(mContext, "pref_gesture_two_fingers_rotate_cw_string", result);
                        }
                        Toast.makeText(mContext, R.string.pref_gesture_app_save,
                                Toast.LENGTH_SHORT).show();
                    }
                    end(true);
                }
            }
        });

        mShortcutsList = (ListView) root.findViewById(R.id.shortcuts_list);
        mShortcutsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public final void onItemClick(AdapterView<?> adapterView, View view,
                                          int position, long id) {
                try {
                    // getIntent copies the ACTION_CREATE_SHORTCUT query intent and points it at
                    // the chosen provider. Any exception from starting it is caught, so the
                    // chooser stays open and nothing is stored.
                    startActivityForResult(mShortcutsAdapter.getIntent(position), 1);
                } catch (Exception e) {
                }
            }
        });

        // All three adapters are null on a fresh onCreate, so this builds them once per activity
        // instance.
        if (mLOShortcutsAdapter == null && mAppsAdapter == null && mShortcutsAdapter == null) {
            // Passing allowUseDefault true ignores the intent and fills the list with the fixed
            // built-in actions, preceded by a default row.
            mLOShortcutsAdapter = new ActivityListAdapter(this, null, true, false);
            // Loads the launcher model's full app list rather than querying the PackageManager.
            mAppsAdapter = new ActivityListAdapter(this, new Intent(Intent.ACTION_MAIN).
                    addCategory(Intent.CATEGORY_LAUNCHER), false, true);
            // Queries the PackageManager for every activity that can create a shortcut.
            mShortcutsAdapter = new ActivityListAdapter(this, new Intent(Intent.ACTION_CREATE_SHORTCUT).
                    addCategory(Intent.CATEGORY_DEFAULT), false, false);
        }
        if (!(mLOShortcutsAdapter == null || mLOShortcutsList == null
              || mAppsAdapter == null ||
              mAppsList == null || mShortcutsAdapter == null ||
              mShortcutsList == null)) {
            mLOShortcutsList.setAdapter(mLOShortcutsAdapter);
            mAppsList.setAdapter(mAppsAdapter);
            mShortcutsList.setAdapter(mShortcutsAdapter);
        }
        setContentView(root);

        // Looked up on the activity after setContentView, since the toolbar lives in the inflated
        // content view.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.show();
            }
        }
        ActivityHelper.setup(this);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public final void onPageSelected(int i) {
                // Page 2 is the shortcuts tab. Its rows are rebound whenever that tab becomes
                // visible.
                if (i == 2) {
                    mShortcutsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Sends the toolbar up arrow to onBackPressed. end is not called on this path, so
        // Workspace flags and preferences stay as they were.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void setupWindowInsets(View view, final boolean applyHorizontalPadding) {
        // Nothing is registered without a view to listen on.
        if (view == null) {
            return;
        }

        // Looked up once, outside the listener, and captured. The listener checks it for null
        // because the layout may lack this container.
        final ViewGroup toolbarContainer = (ViewGroup) findViewById(R.id.toolbar_container);

        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {

            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insetsCompat) {
                Insets statusInsets = insetsCompat.getInsets(1);
                Insets systemBarInsets = insetsCompat.getInsets(128);
                Insets navInsets = insetsCompat.getInsets(2);

                if (toolbarContainer != null) {
                    // The toolbar container's top padding is the larger of the two insets' tops;
                    // for example, tops of 24 and 32 give 32.
                    toolbarContainer.setPadding(0, Math.max(statusInsets.top, systemBarInsets.top), 0, 0);
                }
                // The root view is padded on its left, right and bottom edges by the type-2
                // insets. The insets are returned unconsumed, so child views still receive them.
                v.setPadding(navInsets.left, 0, navInsets.right, navInsets.bottom);
                return insetsCompat;
            }
        });
    }

    /**
     * Serves rows for all three lists. When mAllowUseDefault is set, position 0 is a synthetic
     * "default" row, and every positional method subtracts 1 before indexing mInfos.
     */
    final class ActivityListAdapter extends BaseAdapter {

        private final boolean mAllowUseDefault;
        private final Intent mQueryIntent;
        /**
         * Not final, because the all-apps mode replaces the empty list with a clone of the model's
         * list.
         */
        private ArrayList<AppInfo> mInfos;
        private final PackageManager mPackageManager;
        final AppChooserActivity activity;

        /**
         * Chooses one of three sources. allowUseDefault selects the built-in actions; otherwise
         * loadAllApps selects the launcher's app list, and the remaining case uses a
         * PackageManager query on intent.
         */
        public ActivityListAdapter(AppChooserActivity activity, Intent intent,
                                   boolean allowUseDefault, boolean loadAllApps) {
            this.activity = activity;
            mQueryIntent = intent;
            mPackageManager = activity.mContext.getPackageManager();
            mAllowUseDefault = allowUseDefault;
            mInfos = new ArrayList<AppInfo>();
            if (allowUseDefault == false) {
                if (loadAllApps) {
                    // ArrayList.clone gives a separate list, so the hide filter and the sort below
                    // do not reorder or shrink the model's shared list.
                    mInfos = (ArrayList<AppInfo>) LauncherAppState.getInstance(
                            activity.mContext).getModel().mBgAllAppsList.data.clone();
                    Launcher.hideAndPfolderAppIfNeeds(activity.mContext, mInfos);
                    Collections.sort(mInfos, LauncherModel.getAppNameComparator());
                } else {
                    // Each resolved activity becomes an AppInfo carrying an icon bitmap, a label
                    // and a component. These entries are not otherwise registered with the
                    // launcher model.
                    for (ResolveInfo resolveInfo : mPackageManager.queryIntentActivities(intent, 0)) {
                        AppInfo appInfo = new AppInfo();
                        appInfo.iconBitmap = Utilities.createIconBitmap(resolveInfo.loadIcon(
                                mPackageManager), activity.mContext);
                        appInfo.title = resolveInfo.loadLabel(mPackageManager);
                        appInfo.componentName = new ComponentName(
                                resolveInfo.activityInfo.packageName,
                                resolveInfo.activityInfo.name);
                        mInfos.add(appInfo);
                    }
                    // Sorts by the plain String order of the titles, which is case-sensitive; for
                    // example, "Zeta" sorts before "alpha".
                    Collections.sort(mInfos, new Comparator<AppInfo>() {
                        public final int compare(AppInfo appInfo, AppInfo appInfo2) {
                            return appInfo.title.toString().compareTo(
                                    appInfo2.title.toString());
                        }
                    });
                }
            } else {
                // The third argument is the tag that the actions list stores as the gesture's
                // preference value. The default row's value 0 and the app and shortcut values 7
                // and 8 do not appear here.
                add(R.drawable.lo_action_allapps, R.string.shortcut_appdrawer, 5);
                add(R.drawable.lo_action_hide_app, R.string.shortcut_hide_app, 1);
                add(R.drawable.lo_action_system_setting, R.string.shortcut_system_settings, 3);
                add(R.drawable.lo_action_system_setting, R.string.shortcut_gestures_settings, 13);
                add(R.drawable.lo_action_edit_mode, R.string.shortcut_edit_mode, 9);
                add(R.drawable.lo_action_expand_notification_bar, R.string.shortcut_expand_notificationbar, 2);
                add(R.drawable.lo_action_recent_apps, R.string.shortcut_recent_apps, 10);
                add(R.drawable.lo_action_default_screen, R.string.shortcut_default_page, 6);
                add(R.drawable.lo_action_search, R.string.shortcut_search, 11);
                add(R.drawable.lo_action_voice, R.string.shortcut_voice, 12);
            }
        }

        /**
         * Builds an action row without a componentName. getItemId relies on that null to fall back
         * to the position.
         */
        private void add(int iconRes, int titleRes, int gestureTag) {
            AppInfo info = new AppInfo();
            info.iconBitmap = Utilities.createIconBitmap(activity.mContext.getResources()
                    .getDrawable(iconRes), activity.mContext);
            info.title = activity.mContext.getResources().getString(titleRes);
            info.gestureTag = gestureTag;
            mInfos.add(info);
        }

        public final int getCount() {
            // Counts the synthetic default row; for example, 10 built-in actions give 11 rows.
            return mInfos.size() + (mAllowUseDefault ? 1 : 0);
        }

        /**
         * Returns null for the default row. Otherwise it returns a copy of the query intent aimed
         * at the row's component, so the stored query intent is never changed.
         */
        public final Intent getIntent(int i) {
            int i2 = 0;
            if (mAllowUseDefault) {
                i2 = 1;
            }
            if (i2 == 0 || i != 0) {
                return new Intent(mQueryIntent).
                        setComponent(mInfos.get(i - i2).componentName);
            }
            return null;
        }

        /**
         * Returns null for the default row and the AppInfo at the shifted index otherwise.
         */
        public final Object getItem(int i) {
            int i2 = 0;
            if (mAllowUseDefault) {
                i2 = 1;
            }
            if (i2 == 0 || i != 0) {
                return mInfos.get(i - i2);
            }
            return null;
        }

        /**
         * Returns -1 for the default row. Otherwise it returns the component's hash, but built-in
         * action rows have no component, so the NullPointerException is caught and the position is
         * returned. For example, the hide app row at position 2 gets id 2.
         */
        public final long getItemId(int i) {
            int i2 = 0;
            if (mAllowUseDefault) {
                i2 = 1;
            }
            if (i2 == 0 || i != 0) {
                try {
                    return (long) mInfos.get(i - i2).componentName.hashCode();
                } catch (Exception e) {
                    return (long) i;
                }
            } else {
                return -1;
            }
        }

        public final View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled row view is reused; a new one is inflated only when none is supplied.
            if (view == null) {
                view = LayoutInflater.from(activity.mContext).
                        inflate(R.layout.list_item_intent, viewGroup, false);
            }
            int i2 = 0;
            if (mAllowUseDefault) {
                i2 = 1;
            }
            // The default row shows the "default action" text with the do-nothing icon instead of
            // reading mInfos.
            if (AppChooserActivity.ActivityListAdapter.this.mAllowUseDefault && i == 0) {
                ((TextView) view.findViewById(android.R.id.text1)).
                        setText(activity.getString(R.string.pref_gesture_action_default));
                ((ImageView) view.findViewById(android.R.id.icon)).
                        setImageResource(R.drawable.lo_action_do_nothing);
            } else {
                // Shifted by the header offset, so position 1 in the actions list shows mInfos
                // index 0.
                AppInfo item = mInfos.get(i - i2);
                ((TextView) view.findViewById(android.R.id.text1)).setText(item.title);
                ((ImageView) view.findViewById(android.R.id.icon)).
                        setImageDrawable(new BitmapDrawable(item.iconBitmap));
            }
            return view;
        }
    }
}
