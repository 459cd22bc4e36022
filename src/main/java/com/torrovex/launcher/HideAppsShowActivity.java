/*
 * Shows the installed apps whose packages appear in a semicolon-separated preference string and
 * lets the user change that set through a separate selection screen. The static startActivity sets
 * the showing flag and launches with request code 1001; onCreate reads the package string, wires
 * the edit, notify and tip buttons, and calls initAll. initAll parses the string into mShowPkgs
 * and fills the view's mShowApps with the matching apps from the model, sorted by name. The edit
 * button opens the selection screen with request code 33, and onActivityResult turns the chosen
 * components back into a package string, stores it and runs initAll again.
 */
package com.torrovex.launcher;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrovan.oreo.R;
import com.torrovex.launcher.data.UserFonts;
import com.torrovex.launcher.hide.SimpleHideAppsView;
import com.torrovex.launcher.setting.LauncherPrefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;

public class HideAppsShowActivity extends BaseActivity {
    /**
     * Semicolon-separated package names read in onCreate and replaced after a selection result;
     * while it is null, initAll leaves mShowPkgs empty.
     */
    private String appsPrefStr;
    /**
     * Package names parsed from appsPrefStr, rebuilt on each initAll that runs with request code
     * 1001; onDestroy sets it to null and initAll recreates it if needed.
     */
    private ArrayList<String> mShowPkgs = new ArrayList();
    private ArrayList<ComponentName> mShowComs = new ArrayList();
    /**
     * Static, so it is shared by every instance; onCreate reloads it from
     * "pref_hide_apps_isshowing", which startActivity sets to true before launching.
     */
    public static boolean isHideAppsShow = false;
    private SimpleHideAppsView mHideAppsView;
    private TextView mNoHideAppTip;
    /**
     * Starts at 1001, is overwritten from the launch intent in onCreate and reset to 1001 after a
     * selection result; only 1001 rebuilds the list in initAll and enables the notify button.
     */
    private int mRequestCode = 1001;

    /**
     * Static accessors let the click listener classes in this package reach this private state.
     */
    public static SimpleHideAppsView getHideAppsView(HideAppsShowActivity activity) {
        return activity.mHideAppsView;
    }

    public static int getRequestCode(HideAppsShowActivity activity) {
        return activity.mRequestCode;
    }

    /**
     * Rebuilds the shown app list from appsPrefStr; with isReset true it refreshes only the data
     * and does not ask the view to rebuild its children.
     */
    private void initAll(boolean isReset) {
        if (this.mRequestCode == 1001) {
            if (this.mShowPkgs == null) {
                this.mShowPkgs = new ArrayList();
            } else {
                this.mShowPkgs.clear();
            }
            if (this.appsPrefStr != null) {
                // Empty pieces are skipped, so "a;;b;" yields ["a", "b"]: split drops the trailing
                // empty string and the check below drops the middle one.
                String[] pkgs = this.appsPrefStr.split(";");
                int i = 0;
                while (i < pkgs.length) {
                    if (!(pkgs[i] == null || pkgs[i].isEmpty())) {
                        this.mShowPkgs.add(pkgs[i]);
                    }
                    i++;
                }
            }
            if (this.mHideAppsView != null) {
                // Collect the installed apps whose package is in the hidden list
                List<AppInfo> allApps = (ArrayList<AppInfo>) LauncherAppState.getInstance(mHideAppsView.getContext())
                        .getModel().mBgAllAppsList.data.clone();
                if (mHideAppsView.mShowApps == null) {
                    mHideAppsView.mShowApps = new ArrayList<>();
                } else {
                    mHideAppsView.mShowApps.clear();
                }
                // Compares every app with every stored package; the break adds an app at most
                // once, even if its package is listed twice.
                for (int i = 0; i < allApps.size(); i++) {
                    for (int j = 0; j < this.mShowPkgs.size(); j++) {
                        if (allApps.get(i).componentName.getPackageName().equals(this.mShowPkgs.get(j))) {
                            mHideAppsView.mShowApps.add(allApps.get(i));
                            break;
                        }
                    }
                }
                allApps.clear();
                if (!mHideAppsView.mShowApps.isEmpty()) {
                    Collections.sort(mHideAppsView.mShowApps, LauncherModel.getAppNameComparator());
                }
            }
        }
        // resetInitApps passes true, so it updates mShowApps without calling initApps.
        if (this.mHideAppsView != null && !isReset) {
            this.mHideAppsView.initApps();
        }
    }

    @Override
    public final void onCreate(Bundle arg0) {
        super.onCreate(arg0);

        // Launches without the extra behave as request code 1001.
        mRequestCode = getIntent().getIntExtra("extra_request_code", 1001);

        setContentView((int) R.layout.hide_apps_show_activity_layout);
        isHideAppsShow = LauncherPrefs.getBooleanCustomDefault(this, "pref_hide_apps_isshowing", false);
        mHideAppsView = (SimpleHideAppsView) findViewById(R.id.hide_app_viewgroup);
        mNoHideAppTip = (TextView) findViewById(R.id.hide_no_app_tip_title);
        appsPrefStr = UserFonts.getHideAppsPkg(this);
        RelativeLayout mLayout = (RelativeLayout) findViewById(R.id.hide_apps_linearlayout);
        mHideAppsView.setParentView(mLayout);
        ImageView mEditBtn = (ImageView) findViewById(R.id.hide_app_edit_button);
        // Action 1 of this listener opens the app selection screen that returns its choice to
        // onActivityResult.
        mEditBtn.setOnClickListener(new HotseatVoiceClickListener(this, 1));
        ImageView mNotifyBtn = (ImageView) findViewById(R.id.hide_app_notify_button);
        if (mRequestCode == 1001) {
            // The notify button gets a handler only in the 1001 mode.
            mNotifyBtn.setOnClickListener(new HotseatClickListener(this, 1));
        }
        ((ImageView) findViewById(R.id.hide_app_tip_button)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(HideAppsShowActivity.this, R.style.LibTheme_MD_Dialog);
                builder.setTitle(R.string.hide_app_tip_title);
                builder.setMessage(R.string.hide_app_tip_content);
                builder.setPositiveButton(R.string.yes, new HideAppsTipDialogListener(this));
                builder.setNegativeButton(R.string.cancel, null);
                // Round the dialog corners when its background supports it
                Drawable background = builder.getBackground();
                // Corners are rounded only when the builder's background is a
                // MaterialShapeDrawable; any other background is shown unchanged.
                if (background instanceof MaterialShapeDrawable) {
                    ((MaterialShapeDrawable) background).setCornerSize(HideAppsShowActivity.this.getResources()
                            .getDimension(R.dimen.card_round_corner));
                }
                builder.show();
            }
        });
        // Runs before the check below, which reads the mShowApps list that initAll fills.
        initAll(false);
        if (mHideAppsView.mShowApps.isEmpty()) {
            mNoHideAppTip.setVisibility(View.VISIBLE);
        } else {
            mNoHideAppTip.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears and releases the lists, then removes the hide-apps view's children without
        // requesting a layout.
        this.mShowPkgs.clear();
        this.mShowPkgs = null;
        this.mShowComs.clear();
        this.mShowComs = null;
        this.mHideAppsView.mShowApps.clear();
        this.mHideAppsView.mShowApps = null;
        this.mHideAppsView.removeAllViewsInLayout();
    }

    @Override
    public final void setupWindowInsets(View header, boolean isTop) {
        // Ignores both arguments and always applies insets to the root view as a top header.
        super.setupWindowInsets(findViewById(R.id.root_view), true);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only RESULT_OK (-1) with data for request code 33, the code
        // HotseatVoiceClickListener uses to start the selection.
        if (resultCode == -1 && data != null && requestCode == 33) {
            mRequestCode = 1001;
            StringBuffer pkgGroups = new StringBuffer();
            ArrayList<ComponentName> selected = data.getParcelableArrayListExtra("extra_selected");
            if (selected != null) {
                for (ComponentName name : selected) {
                    // Each component adds its package followed by ";", so com.a/.X and com.b/.Y
                    // give "com.a;com.b;"; two components from one package add it twice, and the
                    // break in initAll keeps each app to one entry.
                    pkgGroups.append(name.getPackageName()).append(";");
                }
                String pkgs = pkgGroups.toString();
                // If removing shortcuts or storing the string throws, the trace is printed and the
                // screen still updates from the new string below.
                try {
                    LauncherModel.removeShortcutByHideSystemWide(this, pkgs);
                    LauncherPrefs.putString(this, "pref_hide_apps", pkgs);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                appsPrefStr = pkgs;
                initAll(false);
                if (mHideAppsView.mShowApps.size() == 0) {
                    mNoHideAppTip.setVisibility(View.VISIBLE);
                } else {
                    mNoHideAppTip.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public static void startActivity(Activity activity) {
        // The flag is written before the launch so onCreate reads true.
        LauncherPrefs.putBoolean(activity, "pref_hide_apps_isshowing", true);
        Intent intent = new Intent(activity, HideAppsShowActivity.class);
        intent.putExtra("extra_request_code", 1001);
        activity.startActivity(intent);
    }

    public final void resetInitApps() {
        initAll(true);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        Launcher$State state = Launcher.mState;
        // Replaces the transition with no enter animation and a slide-up exit when the activity
        // restarts.
        overridePendingTransition(0, R.anim.app_open_animation_slide_up_out);
    }
}
