/*
 * On the loader thread, run reads the launcher activities and resets the shared BgDataModel and
 * the all-apps list under their locks. It then either restores the saved layout from the favorites
 * and pages tables, moving items the current grid cuts off, or builds a first layout and saves it.
 * Next it copies the pages, items, widgets and apps and posts one main-thread runnable that makes
 * the Callbacks bind calls, sets mLoadAndBindStepFinished and wakes threads waiting on the task.
 * stopLocked may be called from another thread: mStopped is checked after the model work and again
 * before binding, so a stopped task still rebuilds the model but never binds.
 */
package com.torrovex.launcher;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.torrovex.launcher.model.BgDataModel;
import com.torrovex.launcher.model.ModelWriter;

import unnamed.PrefsStore;

import java.net.URISyntaxException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Loads the installed apps from the package manager into the model on the loader thread, lays
 * them out (the dock takes the apps that answer the dock's roles, the pages take the others in
 * name order) and binds the result on the main thread.
 */
public class LauncherModel$LoaderTask implements Runnable {

    /** The dock's roles, in dock order: phone, messages, browser, camera. */
    static Intent[] dockRoleIntents() {
        return new Intent[] {
                new Intent(Intent.ACTION_DIAL),
                new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")),
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")),
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
        };
    }

    private final Context mContext;
    private final LauncherModel mModel;
    /**
     * volatile, so a stop set by startLoader or stopLoader is seen by the loader thread and by the
     * posted bind.
     */
    private volatile boolean mStopped;
    /** Set on the main thread once the items are bound. */
    public boolean mLoadAndBindStepFinished;

    LauncherModel$LoaderTask(Context context, LauncherModel model) {
        mContext = context;
        mModel = model;
    }

    public void stopLocked() {
        mStopped = true;
    }

    @Override
    public void run() {
        // A static model that the package handlers in LauncherModel also change; each of them
        // locks the object itself.
        BgDataModel data = LauncherModel.sBgDataModel;
        // The package manager is read before any lock is taken, so the locks are held only while
        // the model is rebuilt.
        ArrayList<AppInfo> apps = loadAllApps();
        InvariantDeviceProfile idp = LauncherAppState.getIDP(mContext);
        // data is locked before mBgAllAppsList, and both are held while the lists are replaced.
        synchronized (data) {
            // Emptied first, so nothing from an earlier load is mixed into this one.
            data.clear();
            synchronized (mModel.mBgAllAppsList) {
                mModel.mBgAllAppsList.data.clear();
                // The all-apps list gets every loaded app; only the copy passed to
                // hideAndPfolderAppIfNeeds is trimmed.
                mModel.mBgAllAppsList.data.addAll(apps);
            }
            // The hidden apps ("pref_hide_apps") stay off the home screen: their kept items are deleted.
            ArrayList<AppInfo> shown = new ArrayList<>(apps);
            Launcher.hideAndPfolderAppIfNeeds(mContext, shown);
            // loadWorkspace returns false both for an empty table and for a failed query, and
            // either case leads to a fresh layout that is written back.
            if (!loadWorkspace(shown, data)) {
                // First start: the default layout, saved.
                layOut(shown, idp, data);
                saveWorkspace(data);
            } else {
                fitToGrid(data, idp);
            }
        }
        // A stop during the load leaves the rebuilt model in place but binds nothing.
        if (mStopped) {
            return;
        }
        // Copies taken before the post keep the bind's lists fixed even if the model changes
        // before the runnable runs.
        final ArrayList<Long> screens = new ArrayList<>(data.workspaceScreens);
        final ArrayList<ItemInfo> items = new ArrayList<>(data.workspaceItems);
        final ArrayList<LauncherAppWidgetInfo> widgets = new ArrayList<>(data.appWidgets);
        final ArrayList<AppInfo> allApps = new ArrayList<>(apps);
        Utilities.MAIN_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                LauncherModel$Callbacks callbacks = mModel.getCallback();
                // Checked again on the main thread, because the activity may be gone or a stop may
                // have come after the post.
                if (callbacks == null || mStopped) {
                    return;
                }
                callbacks.startBinding();
                callbacks.bindScreens(screens);
                callbacks.bindItems(items, 0, items.size(), false);
                for (LauncherAppWidgetInfo widget : widgets) {
                    callbacks.bindAppWidget(widget);
                }
                callbacks.finishBindingItems();
                callbacks.bindAllApplications(allApps);
                // Threads waiting on the task are woken only after the whole bind has run, all
                // apps included.
                synchronized (LauncherModel$LoaderTask.this) {
                    mLoadAndBindStepFinished = true;
                    LauncherModel$LoaderTask.this.notifyAll();
                }
            }
        });
    }

    /**
     * Reads the pages and the items of the pages and the dock from the launcher's database; false
     * when it holds no items yet. Items whose app is gone (or hidden) are deleted.
     */
    boolean loadWorkspace(ArrayList<AppInfo> apps, BgDataModel data) {
        ContentResolver resolver = mContext.getContentResolver();
        // Maps each shown app by component, so each row's intent finds its app in one lookup; a
        // component missing from the shown list counts as gone.
        HashMap<ComponentName, AppInfo> byComponent = new HashMap<>();
        for (AppInfo app : apps) {
            byComponent.put(app.componentName, app);
        }
        ArrayList<Long> gone = new ArrayList<>();
        ArrayList<ItemInfo> inFolders = new ArrayList<>();
        // Rows come in ascending _id order.
        Cursor c = resolver.query(LauncherSettings.Favorites.CONTENT_URI, null, null, null, "_id");
        if (c == null) {
            return false;
        }
        try {
            // An empty table counts as a first start; the caller then builds and saves a default
            // layout.
            if (c.getCount() == 0) {
                return false;
            }
            while (c.moveToNext()) {
                long id = c.getLong(c.getColumnIndexOrThrow("_id"));
                int itemType = c.getInt(c.getColumnIndexOrThrow("itemType"));
                long container = c.getLong(c.getColumnIndexOrThrow("container"));
                ItemInfo item;
                if (itemType == ItemInfo.ITEM_TYPE_APPLICATION || itemType == ItemInfo.ITEM_TYPE_SHORTCUT) {
                    Intent intent = parseIntent(c.getString(c.getColumnIndexOrThrow("intent")));
                    // A row whose intent is missing, cannot be parsed or names no component is
                    // deleted like a row of an uninstalled app.
                    AppInfo app = intent == null || intent.getComponent() == null ? null : byComponent.get(intent.getComponent());
                    if (app == null) {
                        gone.add(id);
                        continue;
                    }
                    // The item starts with the app's title and icon; only a shortcut-type row
                    // replaces them.
                    ShortcutInfo shortcut = app.makeShortcut();
                    shortcut.itemType = itemType;
                    if (itemType == ItemInfo.ITEM_TYPE_SHORTCUT) {
                        // A custom title and icon, with the type to go back to kept in appWidgetId.
                        shortcut.title = c.getString(c.getColumnIndexOrThrow("title"));
                        byte[] icon = c.getBlob(c.getColumnIndexOrThrow("icon"));
                        if (icon != null) {
                            // A blob that fails to decode leaves the app's icon in place.
                            Bitmap bitmap = BitmapFactory.decodeByteArray(icon, 0, icon.length);
                            if (bitmap != null) {
                                shortcut.iconBitmap = bitmap;
                            }
                        }
                        // The edit receiver writes this back as itemType on reset, and a -1 here
                        // makes it use ITEM_TYPE_APPLICATION instead.
                        shortcut.mDefaultItemType = c.getInt(c.getColumnIndexOrThrow("appWidgetId"));
                    }
                    item = shortcut;
                } else if (itemType == ItemInfo.ITEM_TYPE_APPWIDGET
                        || itemType == LauncherAppWidgetInfo.ITEM_TYPE_CUSTOM_APPWIDGET) {
                    String provider = c.getString(c.getColumnIndexOrThrow("appWidgetProvider"));
                    // Widgets are rebuilt from their id and provider; a null or unparsable
                    // provider string leaves the provider null.
                    item = new LauncherAppWidgetInfo(c.getInt(c.getColumnIndexOrThrow("appWidgetId")),
                            provider == null ? null : ComponentName.unflattenFromString(provider));
                    item.itemType = itemType;
                } else if (itemType == ItemInfo.ITEM_TYPE_FOLDER) {
                    FolderInfo folder = new FolderInfo();
                    folder.title = c.getString(c.getColumnIndexOrThrow("title"));
                    folder.options = c.getInt(c.getColumnIndexOrThrow("options"));
                    // The color key is the folder id followed by "folder_icon_color_", e.g.
                    // "12folder_icon_color_" for id 12, with 0 when it is unset.
                    folder.mFolderIconColor = PrefsStore.getInstance(mContext).getInt("pref_folder_preview_icon",
                            id + "folder_icon_color_", 0);
                    item = folder;
                } else {
                    // Rows of unknown types are skipped but stay in the table, unlike rows of
                    // missing apps.
                    continue;
                }
                item.id = id;
                item.container = container;
                item.screenId = c.getLong(c.getColumnIndexOrThrow("screen"));
                item.cellX = c.getInt(c.getColumnIndexOrThrow("cellX"));
                item.cellY = c.getInt(c.getColumnIndexOrThrow("cellY"));
                // Spans below 1 are raised to 1, so every item takes at least one cell.
                item.spanX = Math.max(1, c.getInt(c.getColumnIndexOrThrow("spanX")));
                item.spanY = Math.max(1, c.getInt(c.getColumnIndexOrThrow("spanY")));
                item.rank = c.getInt(c.getColumnIndexOrThrow("rank"));
                // Non-negative containers are taken as folder ids; those items are held back until
                // every folder has been read.
                if (container >= 0) {
                    inFolders.add(item);
                } else {
                    data.addItem(item);
                }
            }
        } finally {
            c.close();
        }
        // The apps of a folder go into it, in their rank order; those of a folder that is gone are deleted.
        for (ItemInfo item : inFolders) {
            ItemInfo folder = data.itemsIdMap.get(item.container);
            // Only app and shortcut items go into a folder; a widget or folder inside one is
            // deleted as well.
            if (folder instanceof FolderInfo && item instanceof ShortcutInfo) {
                ((FolderInfo) folder).contents.add((ShortcutInfo) item);
                // The child is mapped by id but never passed to addItem, so it reaches the
                // workspace only through its folder's contents.
                data.itemsIdMap.put(item.id, item);
            } else {
                gone.add(item.id);
            }
        }
        // Rows are deleted after the cursor has closed, one delete per id.
        for (Long id : gone) {
            resolver.delete(LauncherSettings.Favorites.CONTENT_URI, "_id=?", new String[] {String.valueOf(id)});
        }
        // Pages are read in screenRank order.
        Cursor screens = resolver.query(LauncherSettings.WorkspaceScreens.CONTENT_URI, null, null, null, "screenRank");
        if (screens != null) {
            try {
                while (screens.moveToNext()) {
                    data.workspaceScreens.add(screens.getLong(screens.getColumnIndexOrThrow("_id")));
                }
            } finally {
                screens.close();
            }
        }
        // Pages that items name but the pages table lacks come after the listed ones.
        ArrayList<Long> extra = new ArrayList<>();
        for (ItemInfo item : data.workspaceItems) {
            if (item.container == ItemInfo.CONTAINER_DESKTOP && !data.workspaceScreens.contains(item.screenId)
                    && !extra.contains(item.screenId)) {
                extra.add(item.screenId);
            }
        }
        // Missing pages are added in ascending id order: items on pages 5 and 3 with only page 0
        // listed give pages 0, 3, 5.
        Collections.sort(extra);
        data.workspaceScreens.addAll(extra);
        if (data.workspaceScreens.isEmpty()) {
            // There is always at least page 0, even when every item is in the dock.
            data.workspaceScreens.add(0L);
        }
        return true;
    }

    /** Moves the page items that a smaller grid left outside it to free cells, saving their new places. */
    void fitToGrid(BgDataModel data, InvariantDeviceProfile idp) {
        ModelWriter writer = new ModelWriter(mContext, data);
        for (ItemInfo item : new ArrayList<>(data.workspaceItems)) {
            // Only desktop items whose right or bottom edge passes the grid move; with 4 columns,
            // an item at cellX 3 with spanX 2 ends at 5, which is past 4, so it moves.
            if (item.container != ItemInfo.CONTAINER_DESKTOP
                    || (item.cellX + item.spanX <= idp.numColumns && item.cellY + item.spanY <= idp.numRows)) {
                continue;
            }
            // With cellX at -1, findFreeCell ignores the item's own old cells, so it can move into
            // space it just freed.
            item.cellX = -1;
            int[] place = LauncherModel.findFreeCell(data, idp);
            item.screenId = place[0];
            item.cellX = place[1];
            item.cellY = place[2];
            item.spanX = Math.min(item.spanX, idp.numColumns);
            item.spanY = Math.min(item.spanY, idp.numRows);
            // findFreeCell may return a page past the last; it goes into the pages table at the
            // end rank and into the model before the next item looks for space.
            if (!data.workspaceScreens.contains(item.screenId)) {
                addScreenToDatabase(mContext, item.screenId, data.workspaceScreens.size());
                data.workspaceScreens.add(item.screenId);
            }
            // Each moved item is written back as soon as it is placed.
            writer.updateItemInDatabase(item);
        }
    }

    /**
     * Returns null for a null or malformed URI, and the caller then deletes the row as gone.
     */
    private static Intent parseIntent(String uri) {
        if (uri == null) {
            return null;
        }
        try {
            return Intent.parseUri(uri, 0);
        } catch (URISyntaxException e) {
            return null;
        }
    }

    /** Saves the pages and the items of a fresh layout. */
    void saveWorkspace(BgDataModel data) {
        // Each page's position in the list becomes its screenRank.
        for (int i = 0; i < data.workspaceScreens.size(); i++) {
            addScreenToDatabase(mContext, data.workspaceScreens.get(i), i);
        }
        ModelWriter writer = new ModelWriter(mContext, data);
        for (ItemInfo item : new ArrayList<>(data.workspaceItems)) {
            writer.addItemToDatabase(item);
        }
    }

    /**
     * The caller chooses the page id; rank is the page's position among the pages.
     */
    static void addScreenToDatabase(Context context, long screenId, int rank) {
        ContentValues values = new ContentValues();
        values.put("_id", screenId);
        values.put("screenRank", rank);
        context.getContentResolver().insert(LauncherSettings.WorkspaceScreens.CONTENT_URI, values);
    }

    /** The launcher activities of the installed apps, in name order. */
    ArrayList<AppInfo> loadAllApps() {
        PackageManager pm = mContext.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Every activity with MAIN and LAUNCHER is listed, so one app can give several entries.
        List<ResolveInfo> infos = pm.queryIntentActivities(main, 0);
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (ResolveInfo ri : infos) {
            // The launcher's home activity is not one of the apps it shows; its other entries (the icon studio) are.
            if (ri.activityInfo == null || Launcher.class.getName().equals(ri.activityInfo.name)) {
                continue;
            }
            AppInfo app = new AppInfo();
            app.componentName = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
            app.intent = AppInfo.makeLaunchIntent(app.componentName);
            CharSequence label = ri.loadLabel(pm);
            // The activity's class name stands in when there is no label.
            app.title = label == null ? ri.activityInfo.name : label;
            app.iconBitmap = Utilities.createIconBitmap(ri.loadIcon(pm), mContext);
            try {
                // firstInstallTime is 0 if the package disappears between the query and this call.
                app.firstInstallTime = pm.getPackageInfo(ri.activityInfo.packageName, 0).firstInstallTime;
            } catch (PackageManager.NameNotFoundException e) {
                app.firstInstallTime = 0L;
            }
            apps.add(app);
        }
        // Sorted with the model's comparator: label first, then component.
        Collections.sort(apps, LauncherModel.getAppNameComparator());
        return apps;
    }

    /** Places each app once: in the dock when it answers a dock role, else on the pages in order. */
    void layOut(ArrayList<AppInfo> apps, InvariantDeviceProfile idp, BgDataModel data) {
        PackageManager pm = mContext.getPackageManager();
        // A working copy: an app that gets a dock slot is removed, so each app is placed once.
        ArrayList<AppInfo> rest = new ArrayList<>(apps);
        // Ids in a fresh layout start at 1, dock items first, then page items.
        long nextId = 1;
        int dockRank = 0;
        // Roles are tried in order, and a role with no matching app leaves no gap: with no camera
        // app, the dock holds phone, messages and browser at ranks 0 to 2.
        for (Intent role : dockRoleIntents()) {
            if (dockRank >= idp.numHotseatIcons) {
                break;
            }
            // The default app of the role first, then the other apps that answer it.
            ArrayList<ResolveInfo> candidates = new ArrayList<>();
            // The system's own pick for the role is tried before the other activities that answer
            // it.
            ResolveInfo preferred = pm.resolveActivity(role, 0);
            if (preferred != null) {
                candidates.add(preferred);
            }
            candidates.addAll(pm.queryIntentActivities(role, 0));
            AppInfo found = null;
            for (ResolveInfo ri : candidates) {
                if (ri.activityInfo == null) {
                    continue;
                }
                for (AppInfo app : rest) {
                    // Matching is by package, so the first listed activity of the role's package
                    // takes the slot, even if it is not the activity that answers the role.
                    if (app.componentName.getPackageName().equals(ri.activityInfo.packageName)) {
                        found = app;
                        break;
                    }
                }
                if (found != null) {
                    break;
                }
            }
            if (found != null) {
                ShortcutInfo item = found.makeShortcut();
                item.id = nextId++;
                item.container = ItemInfo.CONTAINER_HOTSEAT;
                // A dock item's screenId, cellX and rank all equal its dock position.
                item.screenId = dockRank;
                item.cellX = dockRank;
                item.cellY = 0;
                item.rank = dockRank;
                dockRank++;
                data.addItem(item);
                rest.remove(found);
            }
        }
        // Pages fill row by row, and perPage counts every cell of one page.
        int perPage = idp.numColumns * idp.numRows;
        data.workspaceScreens.add(0L);
        for (int i = 0; i < rest.size(); i++) {
            // The first page's top row holds the search bar.
            int slot = i + idp.numColumns;
            long page = slot / perPage;
            // Pages are added in order, so each page's id equals its index in the list.
            if (page >= data.workspaceScreens.size()) {
                data.workspaceScreens.add(page);
            }
            int cell = slot % perPage;
            ShortcutInfo item = rest.get(i).makeShortcut();
            item.id = nextId++;
            item.container = ItemInfo.CONTAINER_DESKTOP;
            item.screenId = page;
            item.cellX = cell % idp.numColumns;
            item.cellY = cell / idp.numColumns;
            data.addItem(item);
        }
    }
}
