/*
 * Keeps the launcher's loaded data in the static BgDataModel and in per-instance app and widget
 * lists, and updates them on one loader thread, sWorker, when packages change or install sessions
 * move on. Each package handler scans and edits the item lists while holding sBgDataModel's lock.
 * It then writes the changes through a ModelWriter and hands the result to the bound activity on
 * the main thread. The activity is held through a weak callbacks reference set by initialize, and
 * bind drops any result while no activity is bound.
 */
package com.torrovex.launcher;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Handler;
import android.os.Looper;
import android.os.HandlerThread;
import android.os.Process;

import com.torrovex.launcher.model.BgDataModel;
import com.torrovex.launcher.model.ModelWriter;

import java.lang.ref.WeakReference;
import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Comparator;

/** Keeps what the loader read and hands it to the launcher activity. */
public class LauncherModel {

    /**
     * Static, so every LauncherModel instance shares it; the code here locks on this object while
     * it reads or edits the workspace items.
     */
    public static final BgDataModel sBgDataModel = new BgDataModel();
    private static final HandlerThread sWorkerThread = new HandlerThread("launcher-loader");

    static {
        // Must run before sWorker below is built: static initializers run in textual order, and
        // HandlerThread.getLooper returns null for a thread that has not started.
        sWorkerThread.start();
    }

    /** The loader thread's handler. */
    public static final Handler sWorker = new Handler(sWorkerThread.getLooper());

    final LauncherAppState mApp;
    /** The installed apps, as last loaded. */
    public final AllAppsList mBgAllAppsList = new AllAppsList();
    /** The widgets that can be added, loaded when a widget list first opens. */
    public final com.torrovex.launcher.model.WidgetsModel mBgWidgetsModel = new com.torrovex.launcher.model.WidgetsModel();
    /**
     * Held weakly so the model does not keep a destroyed activity alive; it is read and written
     * only under this object's lock.
     */
    private WeakReference<LauncherModel$Callbacks> mCallbacks;
    /**
     * The load last posted; it is replaced or cleared only under this object's lock.
     */
    private LauncherModel$LoaderTask mLoaderTask;

    LauncherModel(LauncherAppState app) {
        mApp = app;
        // The callbacks are delivered on sWorker, so updateInstallProgress runs on the loader
        // thread like the package handlers. mSessionCallback is already set here, because field
        // initializers run before the constructor body whatever their order in the file.
        app.getContext().getPackageManager().getPackageInstaller().registerSessionCallback(mSessionCallback, sWorker);
    }

    /** The package of each install session seen, kept for its end, when the session is gone. */
    private final HashMap<Integer, String> mSessionPackages = new HashMap<>();

    /** Follows the install sessions: the icons of an app being installed show its progress until it ends. */
    private final PackageInstaller.SessionCallback mSessionCallback = new PackageInstaller.SessionCallback() {
        @Override
        public void onCreated(int sessionId) {
            // A new session starts its app's icons at zero progress.
            updateInstallProgress(sessionId, 0f, false);
        }

        @Override
        public void onBadgingChanged(int sessionId) {
        }

        @Override
        public void onActiveChanged(int sessionId, boolean active) {
        }

        @Override
        public void onProgressChanged(int sessionId, float progress) {
            updateInstallProgress(sessionId, progress, false);
        }

        @Override
        public void onFinished(int sessionId, boolean success) {
            // The end is reported as full progress and finished, whether or not the install
            // succeeded.
            updateInstallProgress(sessionId, 1f, true);
        }
    };

    /** Sets the progress on the items of the session's app and has the launcher show it. */
    private void updateInstallProgress(int sessionId, float progress, boolean finished) {
        // The cached name is the fallback, because the session info may already be gone when the
        // session has ended.
        String packageName = mSessionPackages.get(sessionId);
        PackageInstaller.SessionInfo info = mApp.getContext().getPackageManager().getPackageInstaller().getSessionInfo(sessionId);
        if (info != null && info.getAppPackageName() != null) {
            packageName = info.getAppPackageName();
            mSessionPackages.put(sessionId, packageName);
        }
        if (finished) {
            // Dropped from the cache at the end; the local packageName still carries this last
            // update.
            mSessionPackages.remove(sessionId);
        }
        if (packageName == null) {
            return;
        }
        final HashSet<ItemInfo> updates = new HashSet<>();
        synchronized (sBgDataModel) {
            for (ItemInfo item : sBgDataModel.workspaceItemsWithFolderContents()) {
                ComponentName cn = item.getTargetComponent();
                if (item instanceof ShortcutInfo && cn != null && packageName.equals(cn.getPackageName())) {
                    ShortcutInfo shortcut = (ShortcutInfo) item;
                    // Progress is a fraction scaled to a percent, truncated: 0.376 gives 37.
                    shortcut.setInstallProgress((int) (progress * 100));
                    if (finished) {
                        shortcut.status &= ~ShortcutInfo.FLAG_INSTALL_SESSION_ACTIVE;
                    }
                    updates.add(shortcut);
                }
            }
        }
        final LauncherModel$Callbacks callbacks = getCallback();
        if (!updates.isEmpty() && callbacks != null) {
            // Sent only when some shortcut matched and an activity is bound; the set is built once
            // and only read on the main thread afterwards.
            new Handler(Looper.getMainLooper()).post(() -> callbacks.bindRestoreItemsChange(updates));
        }
    }

    /** Sets the activity the model binds to. */
    public void initialize(LauncherModel$Callbacks callbacks) {
        synchronized (this) {
            mCallbacks = new WeakReference<>(callbacks);
        }
    }

    public LauncherModel$Callbacks getCallback() {
        synchronized (this) {
            // Null before initialize, or once the activity has been collected.
            return mCallbacks == null ? null : mCallbacks.get();
        }
    }

    /** Starts a load of the apps on the loader thread, stopping one that is running. */
    public void startLoader() {
        synchronized (this) {
            if (mLoaderTask != null) {
                // The running load is told to stop before the new one is posted. sWorker is a
                // single thread, so the new task runs only after the work already queued.
                mLoaderTask.stopLocked();
            }
            mLoaderTask = new LauncherModel$LoaderTask(mApp.getContext(), this);
            sWorker.post(mLoaderTask);
        }
    }

    /** The icons or their options changed: the apps load again for the bound launcher. */
    public void resetModelLoad() {
        stopLoader();
        // The load restarts only if an activity is bound to take its result.
        if (getCallback() != null) {
            startLoader();
        }
    }

    public void stopLoader() {
        synchronized (this) {
            if (mLoaderTask != null) {
                mLoaderTask.stopLocked();
                mLoaderTask = null;
            }
        }
    }

    /**
     * An app was installed, removed or changed: the model and the home screen follow on the loader
     * thread. An app being replaced (updated) counts as changed.
     */
    public void onPackageChanged(final String action, final String packageName, final boolean replacing) {
        sWorker.post(new Runnable() {
            @Override
            public void run() {
                if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
                    // A removal that is part of a replace is skipped, so the home screen keeps
                    // that app's items through the update.
                    if (!replacing) {
                        removePackage(packageName);
                    }
                } else if (Intent.ACTION_PACKAGE_ADDED.equals(action) && !replacing) {
                    // Only a fresh install adds icons; an add during a replace, and any other
                    // action, falls through to updatePackage.
                    addPackage(packageName);
                    restoreWidgets(packageName);
                } else {
                    updatePackage(packageName);
                }
            }
        });
    }

    /** The launcher activities of one package, as the loader reads them. */
    private ArrayList<AppInfo> loadPackage(String packageName) {
        // The full app list is loaded again and then filtered to the package, so each call costs a
        // whole load.
        ArrayList<AppInfo> apps = new LauncherModel$LoaderTask(mApp.getContext(), this).loadAllApps();
        ArrayList<AppInfo> result = new ArrayList<>();
        for (AppInfo app : apps) {
            if (app.componentName.getPackageName().equals(packageName)) {
                result.add(app);
            }
        }
        return result;
    }

    void addPackage(String packageName) {
        final ArrayList<AppInfo> added = loadPackage(packageName);
        if (added.isEmpty()) {
            return;
        }
        final ArrayList<Long> newScreens = new ArrayList<>();
        final ArrayList<ItemInfo> items = new ArrayList<>();
        InvariantDeviceProfile idp = mApp.getInvariantDeviceProfile();
        synchronized (sBgDataModel) {
            mBgAllAppsList.data.addAll(added);
            // New ids are one past the largest id in use among workspace items, their folder
            // children and widgets, starting at 1. With ids 3, a folder child 7 and a widget 5,
            // nextId is 8, and two added apps get 8 and 9.
            long nextId = 1;
            for (ItemInfo item : sBgDataModel.workspaceItems) {
                nextId = Math.max(nextId, item.id + 1);
                if (item instanceof FolderInfo) {
                    for (ItemInfo child : ((FolderInfo) item).contents) {
                        nextId = Math.max(nextId, child.id + 1);
                    }
                }
            }
            for (LauncherAppWidgetInfo widget : sBgDataModel.appWidgets) {
                nextId = Math.max(nextId, widget.id + 1);
            }
            for (AppInfo app : added) {
                ShortcutInfo item = app.makeShortcut();
                item.id = nextId++;
                item.container = ItemInfo.CONTAINER_DESKTOP;
                // place holds the page id, the column and the row, in that order.
                int[] place = findFreeCell(sBgDataModel, idp);
                item.screenId = place[0];
                item.cellX = place[1];
                item.cellY = place[2];
                // A page that findFreeCell made up past the last one is listed once and
                // remembered, so it is written to the database and bound.
                if (!sBgDataModel.workspaceScreens.contains(item.screenId)) {
                    sBgDataModel.workspaceScreens.add(item.screenId);
                    newScreens.add(item.screenId);
                }
                sBgDataModel.addItem(item);
                items.add(item);
            }
        }
        ModelWriter writer = getWriter();
        for (Long screen : newScreens) {
            // A page's rank in the database is its index in workspaceScreens.
            LauncherModel$LoaderTask.addScreenToDatabase(mApp.getContext(), screen, sBgDataModel.workspaceScreens.indexOf(screen));
        }
        for (ItemInfo item : items) {
            writer.addItemToDatabase(item);
        }
        bind(new Runnable() {
            @Override
            public void run() {
                // bind has already checked that an activity is bound when this runs.
                getCallback().bindAppsAdded(newScreens, new ArrayList<ItemInfo>(), items, added);
            }
        });
    }

    /** The home screen's widgets of the installed package, which waited for it, are bound again. */
    void restoreWidgets(String packageName) {
        final ArrayList<LauncherAppWidgetInfo> widgets = new ArrayList<>();
        synchronized (sBgDataModel) {
            for (LauncherAppWidgetInfo info : sBgDataModel.appWidgets) {
                // Custom widgets, and widgets with no provider, are skipped; the rest match on the
                // provider's package.
                if (!info.isCustomWidget() && info.providerName != null && packageName.equals(info.providerName.getPackageName())) {
                    widgets.add(info);
                }
            }
        }
        if (!widgets.isEmpty()) {
            bind(new Runnable() {
                @Override
                public void run() {
                    getCallback().bindWidgetsRestored(widgets);
                }
            });
        }
    }

    /** The first page and cell that no desktop item takes, a new page past the last when all are full. */
    static int[] findFreeCell(BgDataModel data, InvariantDeviceProfile idp) {
        int screens = data.workspaceScreens.size();
        // Indexed as [page position][column][row], where the page position is the index in
        // workspaceScreens.
        boolean[][][] taken = new boolean[screens + 1][idp.numColumns][idp.numRows];
        for (ItemInfo item : data.workspaceItems) {
            // Is -1 for an item whose page is not listed, and such an item is skipped.
            int screen = data.workspaceScreens.indexOf(item.screenId);
            // An item still being placed (cell -1) takes no cell.
            if (item.container != ItemInfo.CONTAINER_DESKTOP || screen < 0 || item.cellX < 0 || item.cellY < 0) {
                continue;
            }
            // Spans are clipped to the grid, so an item that reaches past an edge cannot index
            // outside the array.
            for (int x = item.cellX; x < item.cellX + item.spanX && x < idp.numColumns; x++) {
                for (int y = item.cellY; y < item.cellY + item.spanY && y < idp.numRows; y++) {
                    taken[screen][x][y] = true;
                }
            }
        }
        // The scan goes page by page, then row by row, left to right. On a single page with id 7
        // and the top row kept free, an item at (0,1) spanning 2×1 makes {7, 2, 1} the answer.
        for (int screen = 0; screen < screens; screen++) {
            // The first page's top row holds the search bar.
            for (int y = screen == 0 ? 1 : 0; y < idp.numRows; y++) {
                for (int x = 0; x < idp.numColumns; x++) {
                    if (!taken[screen][x][y]) {
                        return new int[] {data.workspaceScreens.get(screen).intValue(), x, y};
                    }
                }
            }
        }
        // The new page id is one past the largest page id, and at least 0. With pages 3 and 5 the
        // answer is page 6 at (0,0). With no pages it is page 0 at row 1, because that page will
        // be the first, whose top row is kept free.
        long newScreen = 0;
        for (Long id : data.workspaceScreens) {
            newScreen = Math.max(newScreen, id + 1);
        }
        return new int[] {(int) newScreen, 0, screens == 0 ? 1 : 0};
    }

    void removePackage(final String packageName) {
        final ArrayList<AppInfo> removedApps = new ArrayList<>();
        synchronized (sBgDataModel) {
            // The list is iterated through a copy, so removing entries from it does not break the
            // loop.
            for (AppInfo app : new ArrayList<>(mBgAllAppsList.data)) {
                if (app.componentName.getPackageName().equals(packageName)) {
                    mBgAllAppsList.data.remove(app);
                    removedApps.add(app);
                }
            }
        }
        ModelWriter writer = getWriter();
        // Every workspace item, folder children included, that targets the package is deleted
        // through the writer.
        for (ItemInfo item : sBgDataModel.workspaceItemsWithFolderContents()) {
            ComponentName cn = item.getTargetComponent();
            if (cn != null && cn.getPackageName().equals(packageName)) {
                writer.deleteItemFromDatabase(item);
            }
        }
        final HashSet<String> packages = new HashSet<>();
        packages.add(packageName);
        bind(new Runnable() {
            @Override
            public void run() {
                LauncherModel$Callbacks callbacks = getCallback();
                // Removal is by package name, with no single components, for the user this process
                // runs as.
                callbacks.bindWorkspaceComponentsRemoved(packages, new HashSet<ComponentName>(), Process.myUserHandle());
                callbacks.bindAppInfosRemoved(removedApps);
            }
        });
    }

    /**
     * Takes the home screen's shortcuts of the hidden packages (";"-separated) off, and out of the
     * database; the apps stay installed.
     */
    public static void removeShortcutByHideSystemWide(android.content.Context context, String packages) {
        final LauncherModel model = LauncherAppState.getInstance(context).getModel();
        final HashSet<String> hidden = new HashSet<>(java.util.Arrays.asList(packages.split(";")));
        // split keeps leading and inner empty parts, and "" gives one empty part, so the empty
        // name is dropped: "a;;b" gives {"a", "b"}.
        hidden.remove("");
        synchronized (sBgDataModel) {
            for (ItemInfo item : sBgDataModel.workspaceItemsWithFolderContents()) {
                ComponentName cn = item.getTargetComponent();
                if (cn != null && hidden.contains(cn.getPackageName())) {
                    // A new writer is made for each matching item.
                    model.getWriter().deleteItemFromDatabase(item);
                }
            }
        }
        model.bind(new Runnable() {
            @Override
            public void run() {
                model.getCallback().bindWorkspaceComponentsRemoved(hidden, new HashSet<ComponentName>(),
                        Process.myUserHandle());
            }
        });
    }

    void updatePackage(String packageName) {
        final ArrayList<AppInfo> current = loadPackage(packageName);
        final ArrayList<AppInfo> updatedApps = new ArrayList<>();
        final ArrayList<AppInfo> addedApps = new ArrayList<>();
        final ArrayList<AppInfo> removedApps = new ArrayList<>();
        final ArrayList<ShortcutInfo> updated = new ArrayList<>();
        final ArrayList<ShortcutInfo> removed = new ArrayList<>();
        synchronized (sBgDataModel) {
            // Three-way compare of the app list against the fresh load. With known .X and .Y and a
            // fresh .X and .Z, .X gets its new title and icon, .Y is removed and .Z is added.
            for (AppInfo app : new ArrayList<>(mBgAllAppsList.data)) {
                boolean found = false;
                for (AppInfo fresh : current) {
                    if (fresh.componentName.equals(app.componentName)) {
                        app.title = fresh.title;
                        app.iconBitmap = fresh.iconBitmap;
                        updatedApps.add(app);
                        found = true;
                    }
                }
                // Only the apps of this package that the fresh load no longer lists are removed.
                if (!found && app.componentName.getPackageName().equals(packageName)) {
                    mBgAllAppsList.data.remove(app);
                    removedApps.add(app);
                }
            }
            for (AppInfo fresh : current) {
                boolean known = false;
                for (AppInfo app : updatedApps) {
                    if (fresh.componentName.equals(app.componentName)) {
                        known = true;
                    }
                }
                // A fresh activity that no listed app matched is new and is appended.
                if (!known) {
                    mBgAllAppsList.data.add(fresh);
                    addedApps.add(fresh);
                }
            }
            for (ItemInfo item : sBgDataModel.workspaceItemsWithFolderContents()) {
                ComponentName cn = item.getTargetComponent();
                // Only shortcuts that target this package are looked at.
                if (!(item instanceof ShortcutInfo) || cn == null || !cn.getPackageName().equals(packageName)) {
                    continue;
                }
                ShortcutInfo shortcut = (ShortcutInfo) item;
                AppInfo match = null;
                for (AppInfo fresh : current) {
                    if (fresh.componentName.equals(cn)) {
                        match = fresh;
                    }
                }
                if (match == null) {
                    // The activity is gone from the app: so is its icon.
                    removed.add(shortcut);
                } else if (shortcut.itemType == ItemInfo.ITEM_TYPE_APPLICATION) {
                    // A shortcut with a custom title and icon keeps them.
                    shortcut.title = match.title;
                    shortcut.iconBitmap = match.iconBitmap;
                    updated.add(shortcut);
                }
            }
        }
        // Stale shortcuts leave the database before the activity is told about them.
        getWriter().deleteItemsFromDatabase(removed);
        bind(new Runnable() {
            @Override
            public void run() {
                LauncherModel$Callbacks callbacks = getCallback();
                // These two binds run on every update, even when the lists are empty; removals and
                // additions are bound only when there are some.
                callbacks.bindShortcutsChanged(updated, removed, Process.myUserHandle());
                callbacks.bindAppsUpdated(updatedApps);
                if (!removedApps.isEmpty()) {
                    callbacks.bindAppInfosRemoved(removedApps);
                }
                if (!addedApps.isEmpty()) {
                    callbacks.bindAppsAdded(new ArrayList<Long>(), new ArrayList<ItemInfo>(),
                            new ArrayList<ItemInfo>(), addedApps);
                }
            }
        });
    }

    /** Runs the bind on the main thread while an activity is bound. */
    private void bind(final Runnable r) {
        Utilities.MAIN_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // Checked on the main thread when the task runs, since the activity may have gone
                // between posting and running.
                if (getCallback() != null) {
                    r.run();
                }
            }
        });
    }

    /** Writes the values into the item's row, on the loader thread. */
    public static void updateItemInDatabaseHelper(Context context, final ContentValues values, final long itemId) {
        // The resolver is taken now, and the update runs later on the loader thread, matching the
        // row by its _id.
        final ContentResolver resolver = context.getContentResolver();
        sWorker.post(new Runnable() {
            @Override
            public void run() {
                resolver.update(LauncherSettings.Favorites.CONTENT_URI, values, "_id=?",
                        new String[] {String.valueOf(itemId)});
            }
        });
    }

    public ModelWriter getWriter() {
        return new ModelWriter(mApp.getContext(), sBgDataModel);
    }

    /** Orders apps by their label as the user's language sorts, then by component. */
    public static Comparator<AppInfo> getAppNameComparator() {
        // The collator takes the default locale at the moment the comparator is made.
        final Collator collator = Collator.getInstance();
        return new Comparator<AppInfo>() {
            @Override
            public int compare(AppInfo a, AppInfo b) {
                // A null title sorts as the empty string, and trimming keeps leading and trailing
                // spaces from changing the order.
                String ta = a.title == null ? "" : a.title.toString().trim();
                String tb = b.title == null ? "" : b.title.toString().trim();
                int result = collator.compare(ta, tb);
                // Apps with equal labels are ordered by component, unless either component is
                // null, in which case they compare as equal.
                if (result == 0 && a.componentName != null && b.componentName != null) {
                    result = a.componentName.compareTo(b.componentName);
                }
                return result;
            }
        };
    }

    /** Writes items into the launcher's database. */
    public ModelWriter getWriter(boolean hasVerticalHotseat) {
        return getWriter();
    }

    /** Starts a load of the home screen; synchronousBindPage is the page to bind first. */
    public void startLoader(int synchronousBindPage) {
        startLoader();
    }
}
