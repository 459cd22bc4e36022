/*
 * Builds a launcher home-screen preview that another process embeds through a
 * SurfaceControlViewHost. The constructor reads size, display, host token and callback id from a
 * Bundle and, on R and later, creates the view host on the main executor. loadAsync runs
 * initPreview, which picks the icon theme, prepares the favorites database, loads hotseat rows
 * into a private BgDataModel, adds four built-in shortcuts plus favorited apps, lays them out and
 * posts a PreviewRenderTask to the main executor. renderPreview needs mIdp, which initPreview
 * sets. It builds and scales the view, caches it under the callback id, and registers cleanup that
 * destroy runs.
 */
package com.torrovex.launcher.graphics;

import android.app.WallpaperColors;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.SurfaceControlViewHost;
import android.view.View;
import android.view.WindowManager;

import com.welrovan.oreo.R;
import com.torrovex.launcher.AppInfo;
import com.torrovex.launcher.IconCache;
import com.torrovex.launcher.InvariantDeviceProfile;
import com.torrovex.launcher.ItemInfo;
import com.torrovex.launcher.LauncherAppState;
import com.torrovex.launcher.LauncherProvider;
import com.torrovex.launcher.LauncherSettings.Favorites;
import com.torrovex.launcher.LauncherSettings.Settings;
import com.torrovex.launcher.ShortcutInfo;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.compat.LauncherAppsCompat;
import com.torrovex.launcher.compat.PackageInstallerCompat;
import com.torrovex.launcher.compat.UserManagerCompat;
import com.torrovex.launcher.folder.FolderIcon;
import com.torrovex.launcher.model.BgDataModel;
import com.torrovex.launcher.model.GridSizeMigrationTask;
import com.torrovex.launcher.model.LoaderCursor;
import com.torrovex.launcher.provider.ImportDataTask;
import com.torrovex.launcher.shortcuts.DeepShortcutManager;
import com.torrovex.launcher.shortcuts.ShortcutInfoCompat;
import com.torrovex.launcher.shortcuts.ShortcutKey;
import com.torrovex.launcher.theme.LauncherThemeUtil;
import com.torrovex.launcher.util.ContentWriter;
import com.torrovex.launcher.util.MultiHashMap;
import com.torrovex.launcher.util.PackageManagerHelper;
import com.torrovex.launcher.util.RunnableList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.PreviewRenderTask;
import unnamed.PreviewSurfaceHandler;
import unnamed.SurfaceHostCallable;
import unnamed.SurfaceHostFactory;
import unnamed.PreviewDestroyRunnable;
import unnamed.ThemeChecker;

/**
 * Holds one preview request; mSurfaceControlViewHost, mIdp and mDestroyed are the only fields that
 * change after construction.
 */
public final class PreviewSurfaceRenderer {
    private final Context mContext;
    /**
     * Null below the ATLEAST_OREO_1 level or when the bundle has no colors; initPreview only makes
     * a display context when this is non-null, and renderPreview hands it to
     * LauncherPreviewRenderer.
     */
    private final WallpaperColors mWallpaperColors;
    /**
     * Passed to SurfaceHostFactory.create when the view host is built, and returned unchanged by
     * getHostToken.
     */
    private final IBinder mHostToken;
    /**
     * mWidth and mHeight are the target pixel size; renderPreview divides them by the rendered
     * view's measured size to get the fit scale.
     */
    private final int mWidth;
    private final int mHeight;
    /**
     * Key under which renderPreview stores the finished view in
     * PreviewSurfaceHandler.previewCache.
     */
    private final int mCallbackId;
    /**
     * Resolved from the bundle's display_id; DisplayManager.getDisplay gives null for an id it
     * does not know.
     */
    private final Display mDisplay;

    /**
     * Assigned only on R and later, so below R it stays null and getSurfacePackage has nothing to
     * delegate to.
     */
    private SurfaceControlViewHost mSurfaceControlViewHost;

    /**
     * Run once by destroy; holds the view host release from the constructor and one
     * PreviewDestroyRunnable per renderPreview call.
     */
    private final RunnableList mOnDestroyCallbacks = new RunnableList();
    /**
     * Filled by initPreview from the LauncherAppState; it supplies the grid size for layout and is
     * passed to LauncherPreviewRenderer, so renderPreview must run after initPreview.
     */
    private InvariantDeviceProfile mIdp;

    /**
     * Set by destroy; renderPreview checks it so that no view is built or cached for a preview
     * already torn down.
     */
    private boolean mDestroyed = false;

    /**
     * Can throw whatever the Future get throws, including a TimeoutException when the main
     * executor does not build the view host within five seconds.
     */
    public PreviewSurfaceRenderer(Context context, Bundle bundle) throws Exception {
        mContext = context;
        bundle.getString("name");
        // Removes the name entry from the caller's bundle after it is read.
        bundle.remove("name");

        // WallpaperColors is only read on the ATLEAST_OREO_1 level and up; below it the field is
        // fixed to null.
        if (Utilities.ATLEAST_OREO_1) {
            mWallpaperColors = bundle.getParcelable("wallpaper_colors");
        } else {
            mWallpaperColors = null;
        }
        mHostToken = bundle.getBinder("host_token");
        mWidth = bundle.getInt("width");
        mHeight = bundle.getInt("height");
        mCallbackId = bundle.getInt("callback_id");
        mDisplay = context.getSystemService(DisplayManager.class)
                .getDisplay(bundle.getInt("display_id"));

        if (Utilities.ATLEAST_R) {
            // Blocks the constructing thread until the main executor has run SurfaceHostCallable
            // with this renderer, waiting at most five seconds before giving up with an exception.
            mSurfaceControlViewHost = (SurfaceControlViewHost) Utilities.MAIN_EXECUTOR.submit(new SurfaceHostCallable(0, this)).get(5, TimeUnit.SECONDS);
            // Registered right after creation so destroy releases the view host even when no
            // preview was ever rendered.
            mOnDestroyCallbacks.add(mSurfaceControlViewHost::release);
        }
    }

    /**
     * Runs on the calling thread and does all blocking work (database calls, package queries, icon
     * creation) there; only the final render step is posted to the main executor. Any Throwable is
     * rethrown unchecked through sneakyThrow.
     */
    public static void initPreview(PreviewSurfaceRenderer previewSurfaceRenderer) {
        LauncherAppState launcherAppState;
        try {
            // The display context, and on R a window context of overlay type, are only created
            // when the request supplied wallpaper colors.
            if (previewSurfaceRenderer.mWallpaperColors != null) {
                Context baseContext = previewSurfaceRenderer.mContext.createDisplayContext(previewSurfaceRenderer.mDisplay);
                if (Utilities.ATLEAST_R) {
                    baseContext.createWindowContext(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, null);
                }
            }
            // Everything the preview loads goes through this PreviewContext wrapping the launcher
            // theme, so LauncherAppState.INSTANCE is looked up for that context rather than the
            // plain service context.
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(previewSurfaceRenderer.mContext, R.style.LauncherTheme);
            LauncherPreviewRenderer.PreviewContext previewContext = new LauncherPreviewRenderer.PreviewContext(themeWrapper);

            launcherAppState = LauncherAppState.INSTANCE.get(previewContext);
            Point point = new Point();
            Display display = ((WindowManager) previewSurfaceRenderer.mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            // getRealSize includes system decorations; if the call fails with an Error, getSize
            // fills the point instead.
            try {
                //added in api level 17
                display.getRealSize(point);
            } catch (Error areWeInDebugMode) {
                display.getSize(point);
            }
            previewSurfaceRenderer.mContext.getResources().getDisplayMetrics();
            // Must be stored before the render task runs, since renderPreview reads it from the
            // renderer.
            previewSurfaceRenderer.mIdp = launcherAppState.getInvariantDeviceProfile();
            String themePackage;
            // Chooses the icon theme package: a fixed adapter package when ThemeChecker matches
            // the wrapped theme, otherwise the current theme package, with one specific package
            // name also mapped to that adapter.
            if(ThemeChecker.of(themeWrapper).isSamsungTheme()){
                themePackage = "com.oro.launcher.wallpaper_adapter_gradient_samsung";
            }else {
                themePackage = LauncherThemeUtil.getThemePackageName(previewSurfaceRenderer.mContext, false);
                if (TextUtils.equals(themePackage, "com.welrovan.theme.wallpaper_adapter")) {
                    themePackage = "com.oro.launcher.wallpaper_adapter_gradient_samsung";
                }
            }
            launcherAppState.getIconCache().setThemePackage(themePackage);
            // The mask rect is emptied and the icon cache switched to its temp cache after
            // setThemePackage, so icons created below follow the chosen theme.
            LauncherThemeUtil.maskOutRect.setEmpty();
            launcherAppState.getIconCache().setTempIconCache();
            // A new, local model: rows loaded here and the laid-out preview items never touch the
            // running launcher's model.
            BgDataModel bgDataModel = new BgDataModel();
            // Handed to the render task empty; nothing in this method adds entries.
            HashMap<String, IconCache.CacheEntry> CacheEntryMap = new HashMap<>();
            Context mContext = previewSurfaceRenderer.mContext;

            // Starts true and becomes false only when the import call returns without throwing; a
            // failed grid migration sets it back. Example: import succeeds, migration enabled and
            // returns false, so the database is recreated empty.
            boolean clearDb = true;

            ContentResolver contentResolver = mContext.getContentResolver();
            PackageManagerHelper pmHelper = new PackageManagerHelper(mContext);
            boolean safeModeEnabled = pmHelper.isSafeMode();
            LauncherAppsCompat appsCompat = LauncherAppsCompat.getInstance(mContext);
            DeepShortcutManager deepShortcutManager = DeepShortcutManager.getInstance(mContext);
            // If we are still loading, check status from system prop.
            boolean isBootCompleted = "1".equals(Utilities.getSystemProperty("sys.boot_completed", "1"));
            // Collects user and package pairs whose rows are kept only because boot has not
            // finished.
            MultiHashMap<UserHandle, String> pendingPackages = new MultiHashMap<>(0);
            // Any exception from the import is swallowed; clearDb then stays true and an empty
            // database is created.
            try {
                ImportDataTask.performImportIfPossible(mContext);
                clearDb = false;
            } catch (Exception ignored) {
            }
            if (!clearDb && GridSizeMigrationTask.ENABLED
                    && !GridSizeMigrationTask.migrateGridIfNeeded(mContext)) {
                clearDb = true;
            }
            // Order matters: the database is emptied first when needed, then the default favorites
            // are loaded into it.
            if (clearDb) {
                Settings.call(contentResolver, "create_empty_db");
            }
            Settings.call(contentResolver, "load_default_favorites");
            synchronized (bgDataModel) {
                bgDataModel.clear();
                PackageInstallerCompat installerCompat = PackageInstallerCompat.getInstance(previewSurfaceRenderer.mContext);
                // Maps package name to install progress for active install sessions; it decides
                // whether restored rows survive and what progress they show.
                HashMap<String, Integer> updateAndGetActiveSessionCache = installerCompat.updateAndGetActiveSessionCache();
                HashMap<ShortcutKey, ShortcutInfoCompat> pinnedShortcuts = new HashMap<>();
                // Reads every favorites row; the filters in the loop below decide which become
                // items.
                LoaderCursor loaderCursor = new LoaderCursor(contentResolver.query(
                        Favorites.CONTENT_URI, null, null, null, null), launcherAppState);
                try {
                    // Each getColumnIndexOrThrow throws IllegalArgumentException when the column
                    // is missing, which skips the whole row loop; the finally still closes the
                    // cursor and the outer catch rethrows.
                    loaderCursor.getColumnIndexOrThrow("appWidgetId");
                    loaderCursor.getColumnIndexOrThrow("appWidgetProvider");
                    loaderCursor.getColumnIndexOrThrow("spanX");
                    loaderCursor.getColumnIndexOrThrow("spanY");
                    int rankId = loaderCursor.getColumnIndexOrThrow("rank");
                    loaderCursor.getColumnIndexOrThrow("options");
                    LongSparseArray<UserHandle> allUsers = loaderCursor.allUsers;
                    LongSparseArray<Boolean> quietModeUsers = new LongSparseArray<>();
                    LongSparseArray<Boolean> unlockedUsers = new LongSparseArray<>();
                    UserManagerCompat userManagerCompat = UserManagerCompat.getInstance(mContext);
                    // Builds, per profile serial number, the user handle, its quiet mode and
                    // whether it is unlocked, along with all pinned shortcuts of unlocked
                    // profiles.
                    for (UserHandle user : userManagerCompat.getUserProfiles()) {
                        long serialNumber = userManagerCompat.getSerialNumberForUser(user);
                        allUsers.put(serialNumber, user);
                        quietModeUsers.put(serialNumber, userManagerCompat.isQuietModeEnabled(user));
                        boolean isUserUnlocked = userManagerCompat.isUserUnlocked(user);
                        if (isUserUnlocked) {
                            List<ShortcutInfoCompat> shortcuts = deepShortcutManager.queryForPinnedShortcuts(null, user);
                            // When the pinned-shortcut query fails the profile is recorded as
                            // locked, so its deep shortcuts later load as simple shortcuts flagged
                            // 0x20.
                            if (deepShortcutManager.wasLastCallSuccess()) {
                                for (ShortcutInfoCompat shortcut : shortcuts) {
                                    pinnedShortcuts.put(new ShortcutKey(
                                            shortcut.getPackage(), shortcut.getUserHandle(),
                                            shortcut.getId()), shortcut);
                                }
                            } else {
                                isUserUnlocked = false;
                            }
                        }
                        unlockedUsers.put(serialNumber, isUserUnlocked);
                    }
                    // Each row runs in its own try, so an exception in one row is logged and the
                    // loop moves on to the next.
                    while (loaderCursor.moveToNext()) {
                        try {
                            if (loaderCursor.user == null) {
                                loaderCursor.markDeleted("User has been deleted");
                                continue;
                            }
                            // Only item types 0, 1 and 6 pass; the branches below treat 0 as an
                            // app, 1 as a legacy shortcut and 6 as a pinned deep shortcut.
                            int requiredFlags = loaderCursor.itemType;
                            if (requiredFlags != 0 && requiredFlags != 1 && requiredFlags != 6) {
                                continue;
                            }
                            // Only hotseat items are loaded for the preview
                            if (loaderCursor.container != -101L) {
                                continue;
                            }
                            Intent intent = loaderCursor.parseIntent();
                            if (intent == null) {
                                loaderCursor.markDeleted("Invalid or null intent");
                                continue;
                            }
                            // A quiet-mode profile starts the row with disabled bit 8. If the
                            // serial is absent from the map, get returns null and unboxing throws,
                            // which the row's catch logs.
                            int disabledState = quietModeUsers.get(loaderCursor.serialNumber) ? 8 : 0;
                            ComponentName componentName = intent.getComponent();
                            String targetPkg;
                            if (componentName == null) {
                                targetPkg = intent.getPackage();
                            } else {
                                targetPkg = componentName.getPackageName();
                            }
                            // Rows of other profiles may not be legacy shortcuts or restore
                            // entries; both are deleted.
                            if (!android.os.Process.myUserHandle().equals(loaderCursor.user)) {
                                if (loaderCursor.itemType == 1) {
                                    loaderCursor.markDeleted(
                                            "Legacy shortcuts are only allowed for default user");
                                    continue;
                                } else if (loaderCursor.restoreFlag != 0) {
                                    // Don't restore items for other profiles.
                                    loaderCursor.markDeleted(
                                            "Restore from managed profile not supported");
                                    continue;
                                }
                            }
                            // Only type 1 may lack a target package; an empty package on any other
                            // type deletes the row.
                            if (TextUtils.isEmpty(targetPkg) && loaderCursor.itemType != 1) {
                                loaderCursor.markDeleted(
                                        "Only legacy shortcuts can have null package");
                                continue;
                            }
                            // An empty package counts as valid here, so legacy shortcuts without a
                            // package skip the missing-package handling below.
                            boolean validPkg = TextUtils.isEmpty(targetPkg)
                                    || appsCompat.isPackageEnabledForProfile(targetPkg, loaderCursor.user);
                            // With an enabled package but a disabled activity, the row is deleted
                            // unless restore flag 2 is set; in that case it is repointed at the
                            // package's launch intent and the new intent is written back to the
                            // row.
                            if (componentName != null && validPkg) {
                                if (appsCompat.isActivityEnabledForProfile(componentName, loaderCursor.user)) {
                                    loaderCursor.markRestored();
                                } else {
                                    if (!loaderCursor.hasRestoreFlag(2)) {
                                        loaderCursor.markDeleted(
                                                "Invalid component removed: " + componentName);
                                        continue;
                                    }
                                    intent = pmHelper.getAppLaunchIntent(
                                            targetPkg, loaderCursor.user);
                                    if (intent == null) {
                                        loaderCursor.markDeleted("Unable to find a launch target");
                                        continue;
                                    }
                                    loaderCursor.restoreFlag = 0;
                                    ContentWriter writer = loaderCursor.updater();
                                    writer.put("intent", intent.toUri(0));
                                    writer.commit();
                                    componentName = intent.getComponent();
                                }
                            }

                            boolean allowMissingTarget = false;
                            // The package is missing or disabled. A pending restore keeps the row
                            // only if an install session exists (setting flag 8); an app on the SD
                            // card is kept with disabled bit 2; before boot completes it is kept
                            // and recorded; otherwise the row is deleted.
                            if (!TextUtils.isEmpty(targetPkg) && !validPkg) {
                                // The target package is not installed or not enabled
                                if (loaderCursor.restoreFlag != 0) {
                                    if (!loaderCursor.hasRestoreFlag(8)) {
                                        if (updateAndGetActiveSessionCache.containsKey(targetPkg)) {
                                            loaderCursor.restoreFlag |= 8;
                                            loaderCursor.updater().commit();
                                        } else {
                                            loaderCursor.markDeleted("Unrestored app removed: " + targetPkg);
                                            continue;
                                        }
                                    }
                                } else if (pmHelper.isAppOnSdcard(targetPkg, loaderCursor.user)) {
                                    disabledState |= 2;
                                    allowMissingTarget = true;
                                } else if (!isBootCompleted) {
                                    pendingPackages.addToList(loaderCursor.user, targetPkg);
                                    allowMissingTarget = true;
                                } else {
                                    loaderCursor.markDeleted("Invalid package removed: " + targetPkg);
                                    continue;
                                }
                            }

                            if (validPkg) {
                                loaderCursor.markRestored();
                            }

                            // Low-res icons are used only for items off the workspace and hotseat
                            // whose rank is past the folder preview count.
                            boolean useLowResIcon = !loaderCursor.isOnWorkspaceOrHotseat()
                                    && loaderCursor.getInt(rankId)
                                    >= FolderIcon.NUM_ITEMS_IN_PREVIEW;

                            ShortcutInfo info;
                            // A row with any restore flag uses the restored-item path, whatever
                            // its type.
                            if (loaderCursor.restoreFlag != 0) {
                                info = loaderCursor.getRestoredItemInfo(intent);
                            } else {
                                int itemType = loaderCursor.itemType;
                                if (itemType == 0) {
                                    info = loaderCursor.getAppShortcutInfo(intent, allowMissingTarget, useLowResIcon);
                                } else if (itemType == 6) {
                                    ShortcutKey shortcutKey = ShortcutKey.fromIntent(intent, loaderCursor.user);
                                    // For an unlocked profile the pinned shortcut must exist in
                                    // the map built earlier, or the row is deleted; the info's own
                                    // intent then replaces the row's.
                                    if (unlockedUsers.get(loaderCursor.serialNumber)) {
                                        ShortcutInfoCompat pinnedShortcut = pinnedShortcuts.get(shortcutKey);
                                        if (pinnedShortcut == null) {
                                            loaderCursor.markDeleted("Pinned shortcut not found");
                                            continue;
                                        }
                                        info = new ShortcutInfo(pinnedShortcut, mContext);
                                        info.iconBitmap =
                                                LauncherIcons.createShortcutIcon(pinnedShortcut, mContext, true);
                                        if (pmHelper.isAppSuspended(pinnedShortcut.getPackage(), info.user)) {
                                            info.isDisabled |= 4;
                                        }
                                        intent = info.intent;
                                    } else {
                                        // A locked profile cannot query deep shortcuts, so the row
                                        // is loaded as a simple shortcut and marked with bit 0x20.
                                        info = loaderCursor.loadSimpleShortcut();
                                        info.isDisabled |= 0x20;
                                    }
                                } else {
                                    info = loaderCursor.loadSimpleShortcut();
                                    // Shortcuts are only available on the primary profile
                                    if (!TextUtils.isEmpty(targetPkg) && pmHelper.isAppSuspended(targetPkg, loaderCursor.user)) {
                                        disabledState |= 4;
                                    }
                                    // A MAIN intent with the LAUNCHER category gets NEW_TASK and
                                    // RESET_TASK_IF_NEEDED; intents without an action or
                                    // categories are left as is.
                                    if (intent.getAction() != null
                                            && intent.getCategories() != null
                                            && intent.getAction().equals(Intent.ACTION_MAIN)
                                            && intent.getCategories().contains(Intent.CATEGORY_LAUNCHER)) {
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                    }
                                }
                            }

                            if (info != null) {
                                // Common cursor properties are applied first, then intent, rank
                                // and a fixed 1x1 span overwrite, and the collected disabled bits
                                // are OR-ed into any bits already set.
                                loaderCursor.applyCommonProperties(info);

                                info.intent = intent;
                                info.rank = loaderCursor.getInt(rankId);
                                info.spanX = 1;
                                info.spanY = 1;
                                info.isDisabled |= disabledState;

                                // In safe mode every non-system app is additionally disabled with
                                // bit 1.
                                if (safeModeEnabled && !Utilities.isSystemApp(mContext, intent)) {
                                    info.isDisabled |= 1;
                                }

                                // Restored rows with a package show the session's install
                                // progress; with no active session, status bit 4 is cleared.
                                if (loaderCursor.restoreFlag != 0 && !TextUtils.isEmpty(targetPkg)) {
                                    Integer installProgress = updateAndGetActiveSessionCache.get(targetPkg);
                                    if (installProgress != null) {
                                        info.setInstallProgress(installProgress);
                                    } else {
                                        info.status &= ~4;
                                    }
                                }

                                loaderCursor.checkAndAddItem(info, bgDataModel);
                            } else {
                                // Thrown inside the row's try, so it is logged and only this row
                                // is skipped.
                                throw new RuntimeException("Unexpected null ShortcutInfo");
                            }
                        } catch (Exception e) {
                            Log.e("PreviewSurfaceRenderer", "Desktop items loading interrupted", e);
                        }
                    }
                } finally {
                    // Runs on every path out of the try, including a missing-column exception.
                    Utilities.closeSilently(loaderCursor);
                }
            }
            ArrayList<ItemInfo> previewItems = new ArrayList<>();
            InvariantDeviceProfile idp = previewSurfaceRenderer.mIdp;
            int numColumns = idp.numColumns;
            int numRows = idp.numRows;
            ArrayList<AppInfo> favoritedApps1 = LauncherProvider.getFavoritedShortcut(mContext, launcherAppState.getIconCache());
            IconCache iconCache = launcherAppState.getIconCache();
            // Up to two apps that have a themed icon are moved to the front
            ArrayList<AppInfo> exclusiveList = new ArrayList<>();
            // Themed apps are moved to the front, at most two. Example: [A, B*, C*, D*, E], with *
            // for a themed drawable name, becomes [A, E] after removeAll, then [B, C, A, E]; D is
            // no longer in the list.
            for (int i3 = 0; i3 < favoritedApps1.size(); i3++) {
                AppInfo appInfo = favoritedApps1.get(i3);
                if (!TextUtils.isEmpty(iconCache.getmThemeUtil().getDrawableName(appInfo.componentName.toString()))) {
                    exclusiveList.add(appInfo);
                }
            }
            favoritedApps1.removeAll(exclusiveList);
            List<AppInfo> regularIconList = exclusiveList.subList(0, Math.min(2, exclusiveList.size()));
            favoritedApps1.addAll(0, regularIconList);


            // Four built-in shortcuts come first in the preview list, each with an icon from a
            // local drawable run through the icon cache.
            ShortcutInfo settingShortcut = new ShortcutInfo();
            settingShortcut.title = "Setting";
            settingShortcut.componentName = new ComponentName("com.welrovan.oreo", "launcher_setting");
            generalShortcutIcon(mContext, settingShortcut, launcherAppState.getIconCache(), R.drawable.launcher_setting);
            previewItems.add(settingShortcut);

            ShortcutInfo themeShortcut = new ShortcutInfo();
            themeShortcut.title = "Theme";
            themeShortcut.componentName = new ComponentName("com.welrovan.oreo", "desktop_theme");
            generalShortcutIcon(mContext, themeShortcut, launcherAppState.getIconCache(), R.drawable.desktop_theme);
            previewItems.add(themeShortcut);

            ShortcutInfo toolboxShortcut = new ShortcutInfo();
            toolboxShortcut.title = "Toolbox";
            toolboxShortcut.componentName = new ComponentName("com.welrovan.oreo", "ic_tool_box");
            generalShortcutIcon(mContext, toolboxShortcut, launcherAppState.getIconCache(), R.drawable.ic_tool_box);
            previewItems.add(toolboxShortcut);

            ShortcutInfo themedIconsShortcut = new ShortcutInfo();
            themedIconsShortcut.title = "ThemeIcons";
            themedIconsShortcut.componentName = new ComponentName("com.welrovan.oreo", "ic_themed_icon");
            generalShortcutIcon(mContext, themedIconsShortcut, launcherAppState.getIconCache(), R.drawable.ic_themed_icon);
            previewItems.add(themedIconsShortcut);

            // The reordered favorited apps follow the four built-in shortcuts.
            previewItems.addAll(favoritedApps1);

            // Fill the hotseat first, then the bottom rows of the first screen
            int hotseatCount = 0;
            // Stops once the model holds 12 items, counting hotseat rows loaded above. AppInfo
            // entries are turned into ShortcutInfo through makeShortcut.
            for (int index = 0; index < previewItems.size(); ++index) {
                ArrayList<ItemInfo> workspaceItems = bgDataModel.workspaceItems;
                if (workspaceItems.size() >= 12) {
                    break;
                }
                ItemInfo itemInfo2 = previewItems.get(index);
                ShortcutInfo shortcutInfo = itemInfo2 instanceof ShortcutInfo ? (ShortcutInfo) itemInfo2 : ((AppInfo) itemInfo2).makeShortcut();
                // While the model has fewer items than the grid has columns, the item goes to the
                // hotseat container, with cellX and screenId taken from the current list size and
                // index.
                if (workspaceItems.size() < numColumns) {
                    shortcutInfo.container = -101L;
                    shortcutInfo.cellX = workspaceItems.size() + index;
                    shortcutInfo.cellY = 0;
                    shortcutInfo.screenId = workspaceItems.size();
                    hotseatCount++;
                } else {
                    // Later items fill the first screen from the bottom row up. Example with 4
                    // columns, 5 rows and hotseatCount 4: index 4 gives cell (0, 4), index 7 gives
                    // (3, 4), index 8 gives (0, 3).
                    shortcutInfo.container = -100L;
                    shortcutInfo.cellX = (index + hotseatCount) % numColumns;
                    shortcutInfo.cellY = (numRows - 1) - ((index - hotseatCount) / numColumns);
                    shortcutInfo.screenId = 0L;
                }
                // Items are keyed by their list index in itemsIdMap.
                bgDataModel.itemsIdMap.put(index, shortcutInfo);
                workspaceItems.add(shortcutInfo);
            }
            // Layout is done; drawing is handed to the main executor together with the model and
            // the empty cache map.
            Utilities.MAIN_EXECUTOR.execute(new PreviewRenderTask(previewSurfaceRenderer, previewContext, bgDataModel, CacheEntryMap, 3));
        } catch (Throwable th) {
            // sneakyThrow rethrows the original throwable unwrapped; the throw keyword only
            // satisfies the compiler.
            throw sneakyThrow(th);
        }
    }

    /**
     * Builds the view with the preview context and the mIdp from initPreview, then scales it
     * uniformly to fit mWidth by mHeight. The top-left pivot keeps it anchored at the left edge,
     * and the Y translation centers it vertically. Example: measured 1080x2160 into 540x1200 gives
     * scales 0.5 and 0.556, so 0.5; a height of 2160 becomes 1080, and translationY is (1200 -
     * 1080) / 2 = 60.
     */
    public static void renderPreview(PreviewSurfaceRenderer previewSurfaceRenderer,
                                     LauncherPreviewRenderer.PreviewContext previewContext,
                                     BgDataModel bgDataModel, HashMap<String, IconCache.CacheEntry> cacheEntryMap) {
        int displayWidth = previewSurfaceRenderer.mWidth;
        int displayHeight = previewSurfaceRenderer.mHeight;
        if (!previewSurfaceRenderer.mDestroyed) {
            View renderedView = new LauncherPreviewRenderer(previewContext, previewSurfaceRenderer.mIdp, previewSurfaceRenderer.mWallpaperColors).getRenderedView(bgDataModel, cacheEntryMap);
            float scaleX = ((float) displayWidth) / renderedView.getMeasuredWidth();
            float scaleY = ((float) displayHeight) / renderedView.getMeasuredHeight();
            float minScale = Math.min(scaleX, scaleY);
            renderedView.setScaleX(minScale);
            renderedView.setScaleY(minScale);
            renderedView.setPivotX(0.0f);
            renderedView.setPivotY(0.0f);
            renderedView.setTranslationY(((float) displayHeight - (((float) renderedView.getHeight()) * minScale)) / 2.0f);

            // The view is cached under the callback id before the broadcast. The broadcast is
            // limited to the preview context's own package.
            PreviewSurfaceHandler.previewCache.put(previewSurfaceRenderer.mCallbackId, renderedView);
            renderedView.setId(R.id.theme_preview_workspace);
            Intent intent = new Intent("workspace_update_immediately");
            intent.setPackage(previewContext.getPackageName());
            previewContext.sendBroadcast(intent);
        }
        // Registered even when the preview was already destroyed and no view was built.
        previewSurfaceRenderer.mOnDestroyCallbacks.add(new PreviewDestroyRunnable(previewContext));
    }

    /**
     * Turns a drawable resource into a bitmap, stores it on the shortcut, then lets the icon cache
     * process an entry for the component. The entry's icon is copied back only if non-null, so a
     * null result keeps the plain bitmap.
     */
    private static void generalShortcutIcon(Context context, ShortcutInfo shortcutInfo, IconCache iconCache, int resId) {
        Drawable drawable = iconCache.getFullResIcon(context.getResources(), resId);
        IconCache.CacheEntry entry = new IconCache.CacheEntry();
        entry.title = shortcutInfo.title;
        entry.icon = Utilities.createIconBitmap(drawable, context);
        shortcutInfo.iconBitmap = entry.icon;
        iconCache.iconHandle(entry, shortcutInfo.componentName);
        if (entry.icon != null) {
            shortcutInfo.iconBitmap = entry.icon;
        }
    }

    /**
     * SurfaceHostFactory is initialized before each create; the host is bound to this renderer's
     * context, display and host token.
     */
    public static SurfaceControlViewHost createSurfaceHost(PreviewSurfaceRenderer previewSurfaceRenderer) {
        SurfaceHostFactory.init();
        return SurfaceHostFactory.create(previewSurfaceRenderer.mContext, previewSurfaceRenderer.mDisplay, previewSurfaceRenderer.mHostToken);
    }

    /** Loads the preview's items and draws them; runs on the loader thread. */
    public final void loadAsync() {
        // All loading runs synchronously on this thread; failures come back as unchecked
        // throwables.
        initPreview(this);
    }

    public final void destroy() {
        // The flag is set before the callbacks run, so a renderPreview that runs afterwards builds
        // and caches no view.
        mDestroyed = true;
        mOnDestroyCallbacks.executeAllAndDestroy();
    }

    public final IBinder getHostToken() {
        return mHostToken;
    }

    /**
     * Delegates to the view host created in the constructor, which exists only on R and later.
     */
    public final SurfaceControlViewHost.SurfacePackage getSurfacePackage() {
        return mSurfaceControlViewHost.getSurfacePackage();
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged,
        // checked or not; the declared return type lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
