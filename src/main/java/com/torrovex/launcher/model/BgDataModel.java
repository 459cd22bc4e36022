package com.torrovex.launcher.model;

import android.util.LongSparseArray;

import com.torrovex.launcher.ItemInfo;

import java.util.ArrayList;

/** The items loaded for the home screen: all items by id, and those on pages and in the dock. */
public class BgDataModel {
    /** Every loaded item, by its id. */
    public final LongSparseArray<ItemInfo> itemsIdMap = new LongSparseArray<>();

    /** The items placed directly on a workspace page or in the dock. */
    public final ArrayList<ItemInfo> workspaceItems = new ArrayList<>();

    public synchronized void clear() {
        itemsIdMap.clear();
        workspaceItems.clear();
    }
}
