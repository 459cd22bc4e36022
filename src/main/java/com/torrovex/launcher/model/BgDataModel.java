package com.torrovex.launcher.model;

import android.util.LongSparseArray;

import com.torrovex.launcher.FolderInfo;
import com.torrovex.launcher.ItemInfo;
import com.torrovex.launcher.LauncherAppWidgetInfo;

import java.util.ArrayList;

/** What the loader has read: the installed apps and the items of the pages and the dock. */
public class BgDataModel {

    /** Every item by its id. */
    public final LongSparseArray<ItemInfo> itemsIdMap = new LongSparseArray<>();
    /** The apps, shortcuts and folders of the pages and the dock. */
    public final ArrayList<ItemInfo> workspaceItems = new ArrayList<>();
    public final ArrayList<LauncherAppWidgetInfo> appWidgets = new ArrayList<>();
    /** The folders of the app drawer. */
    public final ArrayList<FolderInfo> drawerFolders = new ArrayList<>();
    /** Ids of the workspace pages, in order. */
    public final ArrayList<Long> workspaceScreens = new ArrayList<>();

    public synchronized void clear() {
        itemsIdMap.clear();
        workspaceItems.clear();
        appWidgets.clear();
        drawerFolders.clear();
        workspaceScreens.clear();
    }

    /** The items of the pages and the dock, followed by the apps inside their folders. */
    public synchronized ArrayList<ItemInfo> workspaceItemsWithFolderContents() {
        ArrayList<ItemInfo> items = new ArrayList<>(workspaceItems);
        for (ItemInfo item : workspaceItems) {
            if (item instanceof FolderInfo) {
                items.addAll(((FolderInfo) item).contents);
            }
        }
        return items;
    }

    /** Adds the item, once. */
    public synchronized void addItem(ItemInfo item) {
        if (itemsIdMap.get(item.id) == item) {
            return;
        }
        itemsIdMap.put(item.id, item);
        if (item instanceof LauncherAppWidgetInfo) {
            appWidgets.add((LauncherAppWidgetInfo) item);
        } else {
            workspaceItems.add(item);
        }
    }
}
