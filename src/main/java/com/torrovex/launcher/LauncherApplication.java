/*
 * Starts the launcher process. It records itself as a static instance, picks the root files path
 * and creates the shared launcher state up front. It also turns the loader's app list into AppItem
 * objects. For a settings preview, it reads the dock's items from the background data model,
 * sorted by screenId, and gives per-slot icons and folder flags.
 */
package com.torrovex.launcher;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import java.util.ArrayList;

import unnamed.AppItem;

/** The launcher's application: its process-wide state is made here. */
public class LauncherApplication extends Application {

    /**
     * Set in onCreate. Before that it is null, so getContext returns null too.
     */
    public static LauncherApplication mInstance;

    /** The app's own files folder (FileUtil.getBasePath keeps launcher_oro under it). */
    public static String ROOT_PATH;

    public static Context getContext() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        java.io.File files = getExternalFilesDir(null);
        // Uses the external files folder when one exists, since getExternalFilesDir returns null
        // when shared storage is unavailable. Otherwise it uses internal storage.
        ROOT_PATH = (files != null ? files : getFilesDir()).getPath();
        // Creating the state here registers its package receiver as soon as the process starts.
        LauncherAppState.getInstance(this);
    }

    /** The installed apps, as the launcher's loader finds them. */
    public ArrayList<AppItem> getAllApps() {
        LauncherAppState app = LauncherAppState.getInstance(this);
        // Each call makes a new loader task, so the app list is loaded anew every time.
        ArrayList<AppInfo> infos = new LauncherModel$LoaderTask(this, app.getModel()).loadAllApps();
        ArrayList<AppItem> apps = new ArrayList<>();
        for (AppInfo info : infos) {
            AppItem item = new AppItem();
            item.label = info.title;
            item.title = info.title;
            // An app without a bitmap gets a null icon rather than a placeholder.
            item.icon = info.iconBitmap == null ? null : new BitmapDrawable(getResources(), info.iconBitmap);
            item.componentName = info.componentName;
            item.intent = info.getIntent();
            apps.add(item);
        }
        return apps;
    }

    /** The dock's items in order of position, from the loaded model. */
    private java.util.List<ItemInfo> dockItems() {
        java.util.ArrayList<ItemInfo> items = new java.util.ArrayList<>();
        // Holds the shared data model's lock, so the item list cannot change while it is scanned.
        synchronized (LauncherModel.sBgDataModel) {
            for (ItemInfo item : LauncherModel.sBgDataModel.workspaceItems) {
                if (item.container == ItemInfo.CONTAINER_HOTSEAT) {
                    items.add(item);
                }
            }
        }
        // The slot numbers callers see are indexes into this sorted list. A gap in screenIds
        // therefore never leaves an empty slot number.
        items.sort((a, b) -> Long.compare(a.screenId, b.screenId));
        return items;
    }

    /** The dock's icons by slot (0 to n-1), for the dock settings' preview. */
    public java.util.Map<Integer, android.graphics.drawable.Drawable> getDockIcons() {
        java.util.Map<Integer, android.graphics.drawable.Drawable> icons = new java.util.HashMap<>();
        java.util.List<ItemInfo> items = dockItems();
        for (int i = 0; i < items.size(); i++) {
            ItemInfo item = items.get(i);
            // Folders and items without a bitmap still keep their slot, mapped to null, so every
            // index from 0 to n-1 is present.
            if (item instanceof ShortcutInfo && ((ShortcutInfo) item).iconBitmap != null) {
                icons.put(i, new android.graphics.drawable.BitmapDrawable(getResources(),
                        ((ShortcutInfo) item).iconBitmap));
            } else {
                icons.put(i, null);
            }
        }
        return icons;
    }

    /** The dock's slots that hold a folder, numbered as in getDockIcons. */
    public java.util.Map<Integer, Boolean> getDockFolders() {
        java.util.Map<Integer, Boolean> folders = new java.util.HashMap<>();
        java.util.List<ItemInfo> items = dockItems();
        for (int i = 0; i < items.size(); i++) {
            folders.put(i, items.get(i) instanceof FolderInfo);
        }
        return folders;
    }
}
