/*
 * Shows the built-in themes followed by installed themes in a staggered RecyclerView grid, and
 * handles applying, uninstalling and change broadcasts for them. mInternalThemes holds the
 * built-in entries, which initInternalTheme builds on the first onStart. setThemeList and update
 * rebuild mThemeDataList, the list the adapter displays, with those entries at its head. mApplyMap
 * maps built-in packages to positions so uninstallTheme can unmark the right entry. onCreate must
 * run before onStart and update, because it creates the adapter they notify; it also registers a
 * ThemeChangeReceiver that onDestroy unregisters.
 */
package com.welrovan.theme.store;

import androidx.core.content.ContextCompat;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.widget.SafeStaggeredGridLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.DimenUtils;
import unnamed.DrawableUtils;
import unnamed.MainThreadPoster;
import unnamed.MetadataReader;
import unnamed.RefreshTask;
import unnamed.StringUtils2;
import unnamed.ThemeGridAdapter2;
import unnamed.ThemeInfo;
import unnamed.ThemeManager;

public class MineThemeView extends TabView {
    final Context mContext;
    /**
     * Built-in themes from initInternalTheme; setThemeList and update put them at the head of
     * mThemeDataList.
     */
    private final ArrayList mInternalThemes = new ArrayList();
    public final ArrayList<ThemeInfo> mThemeDataList = new ArrayList<>();
    /**
     * Filled only by initInternalTheme in this class, so it maps built-in packages to their list
     * positions.
     */
    public final HashMap<String, Integer> mApplyMap = new HashMap<>();
    private ThemeChangeReceiver mBroadcastReceiver;
    private ProgressDialog mApplyThemeProgressDialog;
    public ThemeGridAdapter2 mMineThemeAdapter;
    /**
     * Applied theme package, set by setApply and switched by uninstallTheme when the applied theme
     * is removed.
     */
    public String mApplyThemePkg;
    public RecyclerView mThemeGridvView;
    /**
     * Lets onStart build the built-in list only once; onDestroy also sets it false.
     */
    private boolean isFirstShow = true;
    /**
     * When true, needApplyWallpaper still finds the wallpaper resource but skips setting it and
     * returns false.
     */
    private boolean wallpaperLock = false;
    public static final int DEFAULT_INDEX = 0;

    public MineThemeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MineThemeView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.mine_theme_view, this, true);
    }

    /**
     * Replaces the displayed list with the built-in themes followed by list, so each call discards
     * the previous external entries. If no adapter exists yet, the data changes without a redraw.
     */
    public static void setThemeList(MineThemeView view, ArrayList list) {
        ArrayList<ThemeInfo> themeDataList = view.mThemeDataList;
        themeDataList.clear();
        themeDataList.addAll(view.mInternalThemes);
        themeDataList.addAll(list);
        ThemeGridAdapter2 themeListAdapter = view.mMineThemeAdapter;
        if (themeListAdapter != null) {
            themeListAdapter.notifyDataSetChanged();
        }
    }

    public static void setWallpaperLock(MineThemeView view, boolean wallpaperLock) {
        view.wallpaperLock = wallpaperLock;
    }

    /**
     * Picks two variant entries according to this app's package name, then adds the native entry,
     * giving three in all. Each entry's index equals its list position and is mirrored into
     * mApplyMap, so the default branch maps its two variants and the native theme to 0, 1 and 2.
     * The applied flags are computed from mApplyThemePkg now, so they reflect whatever setApply
     * stored before this call.
     */
    public ArrayList initInternalTheme() {
        ArrayList themes = new ArrayList();
        boolean flag = DimenUtils.enabled;
        String packageName = mContext.getPackageName();
        HashMap applyMap = this.mApplyMap;
        ThemeInfo theme;
        if (TextUtils.equals(
                "com.welrovan.s20.galaxys.launcher",
                packageName) ||
                TextUtils.equals("launcher.launcher.note", packageName)
        ) {
            theme = new ThemeInfo();
            theme.name = mContext.getString(R.string.android_o_s8_unity_theme);
            theme.packageName = "com.oro.launcher.o.s8";
            theme.applied = this.checkIsApply("com.oro.launcher.o.s8");
            theme.internal = true;
            theme.index = themes.size();
            applyMap.put(theme.packageName, themes.size());
            theme.order = 0;
            themes.add(theme);

            theme = new ThemeInfo();
            theme.name = mContext.getString(R.string.android_o_s8_theme);
            theme.packageName = "com.oro.launcher.o.s8_no_unity";
            theme.applied = this.checkIsApply(theme.packageName);
            theme.internal = true;
            theme.index = themes.size();
            applyMap.put(theme.packageName, themes.size());
            theme.order = 0;
            themes.add(theme);
        } else {
            theme = new ThemeInfo();
            theme.name = mContext.getString(R.string.android_o_theme);
            theme.packageName = "com.oro.launcher.o";
            theme.applied = this.checkIsApply(theme.packageName);
            theme.internal = true;
            theme.index = themes.size();
            applyMap.put(theme.packageName, themes.size());
            theme.order = 0;
            themes.add(theme);

            theme = new ThemeInfo();
            theme.name = mContext.getString(R.string.android_o_round_theme);
            theme.packageName = "com.oro.launcher.o.round";
            theme.applied = this.checkIsApply(theme.packageName);
            theme.internal = true;
            theme.index = themes.size();
            applyMap.put(theme.packageName, themes.size());
            theme.order = 0;
            themes.add(theme);
        }

        theme = new ThemeInfo();
        theme.name = mContext.getString(R.string.native_theme);
        theme.packageName = "com.oro.launcher.Native";
        theme.applied = this.checkIsApply(theme.packageName);
        theme.internal = true;
        theme.index = themes.size();
        applyMap.put(theme.packageName, themes.size());
        theme.order = 0;
        themes.add(theme);
        return themes;
    }

    /**
     * Reads the string resource theme_wallpaper from the other package and uses its value as the
     * name of a drawable in that package, then sets that drawable as the wallpaper. getIdentifier
     * returns 0 when a name is not found, so a missing resource falls through to false. A package
     * that cannot be opened throws, and the exception is logged before returning false.
     */
    public final boolean needApplyWallpaper(String packageName) {
        Context context = this.mContext;

        try {
            // CONTEXT_IGNORE_SECURITY is needed to read resources from
            // another package.
            Context packageContext = context.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY);
            Resources resources = packageContext.getResources();
            int identifier = resources.getIdentifier("theme_wallpaper", "string", packageName);
            if (identifier > 0) {
                identifier = resources.getIdentifier(resources.getString(identifier), "drawable",
                        packageName);
                if (identifier > 0 && !this.wallpaperLock) {
                    DimenUtils.setWallpaperFromResource(identifier, context, resources);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Dismisses the dialog created when an apply started, ignoring any failure, and shows the
     * toast only if such a dialog exists. The field is not cleared, so any later call dismisses it
     * again and repeats the toast. The adapter is notified either way so applied flags redraw.
     */
    public final void onApplyFinished() {
        ProgressDialog progressDialog = this.mApplyThemeProgressDialog;
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception ignored) {
            }

            MetadataReader.makeText(mContext, 0, "Theme applied, go back to desktop to use").show();
        }

        ThemeGridAdapter2 themeListAdapter = this.mMineThemeAdapter;
        if (themeListAdapter != null) {
            themeListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Works in two phases. First, if the theme being removed is the applied one, it switches to
     * the entry at position 1. Then it removes the theme itself: an installed package goes to
     * DimenUtils.uninstallPackage, and otherwise its files are deleted. position is used only in
     * the file-deletion branch and must be a valid index into themeDataList.
     */
    public static void uninstallTheme(MineThemeView view, String packageName, int position, String themeName) {
        ArrayList<ThemeInfo> themeDataList = view.mThemeDataList;
        Context context = view.mContext;
        // Removing the applied theme switches to the second list entry first
        if (TextUtils.equals(view.mApplyThemePkg, packageName)) {
            HashMap map = view.mApplyMap;
            // Requires at least two entries. Nothing is switched when entry 1 is already applied.
            if (themeDataList.size() - 1 >= 1) {
                ThemeInfo theme = themeDataList.get(1);
                if (!theme.applied) {
                    view.mApplyThemeProgressDialog = new ProgressDialog(context);
                    view.mApplyThemeProgressDialog.setMessage(context.getString(R.string.applying_theme));
                    view.mApplyThemeProgressDialog.show();

                    // Built-in themes are applied here directly by broadcast. Other themes are
                    // handed to ThemeApplyTask, posted 100 ms later.
                    if (theme.internal) {
                        // Finds the entry to unmark through mApplyMap. When the applied package is
                        // not a built-in one, it falls back to 1, so entry 1 is unmarked and then
                        // marked again below. For example, an applied package mapped to 2 clears
                        // entry 2, then entry 1 becomes applied.
                        int index = 1;
                        if (map.get(view.mApplyThemePkg) != null) {
                            index = (Integer) map.get(view.mApplyThemePkg);
                        }

                        themeDataList.get(index).applied = false;
                        view.mApplyThemePkg = theme.packageName;
                        theme.applied = true;
                        // The theme's display name is also sent as the file name extra.
                        String fileName = theme.name;
                        Intent applyIntent = new Intent(context.getPackageName() + ".ACTION_APPLY_THEME");
                        applyIntent.putExtra("EXTRA_THEME_FILE_NAME", fileName);
                        applyIntent.putExtra("EXTRA_THEME_PKG", theme.packageName);
                        applyIntent.putExtra("EXTRA_THEME_NAME", theme.name);
                        applyIntent.setPackage(context.getPackageName());
                        context.sendBroadcast(applyIntent);
                        ThemeManager.instance.setAppliedTheme(theme);
                        // The wallpaper folder is the theme name with all spaces removed, so
                        // "Round Icons" becomes RoundIcons. DrawableUtils.themeDir is tried first,
                        // then the .ThemePlay folder on external storage.
                        String themeDir = theme.name.replace(" ", "").trim();
                        String path = DrawableUtils.themeDir + themeDir + "/wallpaper.jpg";
                        if (DrawableUtils.fileExists(path)) {
                            MainThreadPoster.execute(new ApplyWallpaperTask(view, path));
                        } else {
                            try {
                                path = Environment.getExternalStorageDirectory().getPath() + "/.ThemePlay"
                                        + "/" + themeDir + "/" + "wallpaper.jpg";
                                if (DrawableUtils.fileExists(path)) {
                                    MainThreadPoster.execute(new ApplyWallpaperTask(view, path));
                                } else {
                                    // With no wallpaper file in either place, the apply finishes
                                    // at once, dismissing the dialog.
                                    view.onApplyFinished();
                                }
                            } catch (Exception e) {
                                view.onApplyFinished();
                            }
                        }
                    } else {
                        view.postDelayed(new ThemeApplyTask(view), 100L);
                    }
                }
            }
        }

        boolean v = DimenUtils.enabled;

        // getPackageInfo throws when packageName is not installed. That exception, not a return
        // value, routes control to file deletion.
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            String themePkg = themeDataList.get(position).packageName;
            // Built-in theme packages named here are never deleted in this branch.
            if (!TextUtils.equals("com.oro.launcher.Native", themePkg) && !TextUtils.equals("com.oro.launcher.o", themePkg) && !TextUtils.equals("com.oro.launcher.o.round", themePkg) && !TextUtils.equals("com.oro.launcher.o.teardrop", themePkg) && !TextUtils.equals("com.oro.launcher.o.s8", themePkg) && !TextUtils.equals("com.oro.launcher.o.s8_no_unity", themePkg) && !TextUtils.equals("com.oro.launcher.o.ios", themePkg) && !TextUtils.equals("com.oro.launcher.o.square", themePkg) && !TextUtils.equals("com.oro.launcher.color_theme", themePkg)) {
                // The char literal widens to 19, so only package names of 20 or more characters go
                // on to deletion.
                if (themePkg.length() > '\u0013') {
                    // The theme is a directory at path + themeName, with a sibling zip whose name
                    // encodes spaces as %20, so "My Theme" also removes My%20Theme.zip. Nothing is
                    // deleted unless the directory exists.
                    File themeFile = new File(themeDataList.get(position).path + themeName);
                    File zipFile = new File(themeDataList.get(position).path + themeName.replace(" ", "%20") + ".zip");
                    if (themeFile.exists()) {
                        DrawableUtils.deleteDir(themeFile.getPath());
                        String zipPath = zipFile.getPath();
                        try {
                            new File(zipPath).delete();
                        } catch (Exception ignored) {
                        }
                        // After deletion the list is rebuilt, and the uninstalled-theme broadcast
                        // is limited to this app's package.
                        view.update();
                        Intent intent = new Intent();
                        intent.setAction("com.welrovan.themeaction_uninstalled_theme");
                        intent.setPackage(context.getPackageName());
                        context.sendBroadcast(intent);
                        return;
                    }
                }
            }
            return;
        }

        // Nothing in this method refreshes the list for an installed package.
        DimenUtils.uninstallPackage(context, packageName);
    }

    public boolean checkIsApply(String packageName) {
        return TextUtils.equals(packageName, this.mApplyThemePkg);
    }

    public ThemeGridAdapter2 getListAdapter() {
        return this.mMineThemeAdapter;
    }

    /**
     * Column count comes from the theme_grid_columns_latest integer resource. GAP_HANDLING_NONE
     * keeps the layout manager from moving items between spans to close gaps. mThemeGridvView must
     * already be set, as onCreate does before calling this.
     */
    public void initGridView() {
        mMineThemeAdapter = new ThemeGridAdapter2(mContext, mThemeDataList);
        StaggeredGridLayoutManager layoutManager = new SafeStaggeredGridLayoutManager(
                getResources().getInteger(R.integer.theme_grid_columns_latest), StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mThemeGridvView.setLayoutManager(layoutManager);
        mThemeGridvView.addItemDecoration(this.mMineThemeAdapter.mItemDecoration);
        mThemeGridvView.setAdapter(this.mMineThemeAdapter);
    }

    @Override
    public final void onCreate() {
        mThemeGridvView = (RecyclerView) findViewById(R.id.grid_view);
        initGridView();
        Context context = this.mContext;
        this.mBroadcastReceiver = new ThemeChangeReceiver(this);

        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("uninstall_theme");
            filter.addAction(context.getPackageName() + ".ACTION_APPLY_THEME");
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app, which fits the
            // setPackage call on the apply broadcast in uninstallTheme. If registration fails, the
            // exception is only logged.
            ContextCompat.registerReceiver(context, mBroadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onDestroy() {
        // Once isFirstShow is false, a later onStart will not rebuild the built-in list.
        // mInternalThemes itself is kept.
        this.isFirstShow = false;
        mMineThemeAdapter.recycle();
        mThemeDataList.clear();
        mApplyMap.clear();

        try {
            // unregisterReceiver throws if the receiver was never registered; that is caught and
            // logged.
            this.mContext.unregisterReceiver(this.mBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStart() {
        ArrayList internalThemes;
        // Runs only on the first call. mThemeDataList is appended to without being cleared first,
        // so any entries already in it stay ahead of the built-in themes.
        if (this.isFirstShow) {
            this.mApplyMap.clear();
            internalThemes = this.mInternalThemes;
            internalThemes.clear();
            internalThemes.addAll(this.initInternalTheme());
            this.mThemeDataList.addAll(internalThemes);
            this.mMineThemeAdapter.notifyDataSetChanged();
            MainThreadPoster.execute(new RefreshTask(20, this));
            this.isFirstShow = false;
        }
    }

    @Override
    public void setApply(String packageName) {
        // A null argument is stored as this app's package name. super receives the argument
        // unchanged, null included.
        this.mApplyThemePkg = packageName;
        if (packageName == null) {
            this.mApplyThemePkg = this.mContext.getPackageName();
        }

        super.setApply(packageName);
    }

    @Override
    public final void update() {
        // Drops every external entry, shows only the built-in themes, then queues the same
        // RefreshTask as onStart.
        ArrayList themeDataList = this.mThemeDataList;
        themeDataList.clear();
        themeDataList.addAll(this.mInternalThemes);
        ThemeGridAdapter2 themeListAdapter = this.mMineThemeAdapter;
        if (themeListAdapter != null) {
            themeListAdapter.notifyDataSetChanged();
        }

        MainThreadPoster.execute(new RefreshTask(20, this));
    }
}
