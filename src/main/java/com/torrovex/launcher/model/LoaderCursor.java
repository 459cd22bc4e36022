/*
 * Wraps the favorites-table cursor so that the columns every row shares are read once per step.
 * moveToNext fills id, container, itemType, restoreFlag, serialNumber and user into public fields.
 * The loader then builds a ShortcutInfo from the current row with the get and load methods, copies
 * its place with applyCommonProperties, and hands it to a BgDataModel through checkAndAddItem
 * unless the row was marked deleted. allUsers must be filled before iteration, because user is
 * looked up in it on every step.
 */
package com.torrovex.launcher.model;

import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.UserHandle;
import android.util.Log;
import android.util.LongSparseArray;

import com.torrovex.launcher.IconCache;
import com.torrovex.launcher.ItemInfo;
import com.torrovex.launcher.LauncherAppState;
import com.torrovex.launcher.LauncherSettings;
import com.torrovex.launcher.ShortcutInfo;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.util.ContentWriter;

import java.net.URISyntaxException;
import java.util.ArrayList;

/**
 * The rows of the favorites table, one at a time: moveToNext reads the row's common columns
 * into the fields, and the load methods make its item.
 */
public class LoaderCursor extends CursorWrapper {
    private static final String TAG = "LoaderCursor";

    /** Users by serial number, filled by the caller before the rows are read. */
    public final LongSparseArray<UserHandle> allUsers = new LongSparseArray<>();

    private final Context mContext;
    private final IconCache mIconCache;
    /** Ids of the rows marked deleted while reading. */
    public final ArrayList<Long> itemsToRemove = new ArrayList<>();

    /**
     * Column indexes are resolved once in the constructor; getColumnIndexOrThrow makes a missing
     * required column fail at construction rather than in the middle of a read.
     */
    private final int idIndex;
    private final int containerIndex;
    private final int itemTypeIndex;
    private final int screenIndex;
    private final int cellXIndex;
    private final int cellYIndex;
    private final int profileIdIndex;
    private final int intentIndex;
    private final int titleIndex;
    private final int iconIndex;
    private final int restoredIndex;

    /**
     * Values of the current row. Each successful moveToNext refreshes them.
     */
    public long id;
    public long container;
    public int itemType;
    public long serialNumber;
    public UserHandle user;
    public int restoreFlag;

    public LoaderCursor(Cursor cursor, LauncherAppState app) {
        super(cursor);
        mContext = app.getContext();
        mIconCache = app.getIconCache();
        idIndex = getColumnIndexOrThrow("_id");
        containerIndex = getColumnIndexOrThrow("container");
        itemTypeIndex = getColumnIndexOrThrow("itemType");
        screenIndex = getColumnIndexOrThrow("screen");
        cellXIndex = getColumnIndexOrThrow("cellX");
        cellYIndex = getColumnIndexOrThrow("cellY");
        profileIdIndex = getColumnIndexOrThrow("profileId");
        intentIndex = getColumnIndexOrThrow("intent");
        titleIndex = getColumnIndexOrThrow("title");
        iconIndex = getColumnIndexOrThrow("icon");
        // Databases without the restore column hold no items being restored.
        restoredIndex = getColumnIndex("restored");
    }

    @Override
    public boolean moveToNext() {
        // The fields change only when the cursor actually moved, so after the last row they keep
        // the final row's values.
        boolean result = super.moveToNext();
        if (result) {
            id = getLong(idIndex);
            container = getLong(containerIndex);
            itemType = getInt(itemTypeIndex);
            // A missing restore column reads as 0, meaning the row is not being restored.
            restoreFlag = restoredIndex < 0 ? 0 : getInt(restoredIndex);
            serialNumber = getLong(profileIdIndex);
            // user is null when the row's profile serial number has no entry in allUsers.
            user = allUsers.get(serialNumber);
        }
        return result;
    }

    /** The row's intent, or null when it has none or it can't be read. */
    public Intent parseIntent() {
        String intentDescription = getString(intentIndex);
        if (intentDescription == null) {
            return null;
        }
        try {
            // Flags 0 means no extra parse options. A malformed string is logged and treated like
            // a missing intent.
            return Intent.parseUri(intentDescription, 0);
        } catch (URISyntaxException e) {
            Log.e(TAG, "Error parsing Intent", e);
            return null;
        }
    }

    /**
     * This only records the current row's id and deletes nothing from the database;
     * checkAndAddItem later skips any item whose id was recorded here.
     */
    public void markDeleted(String reason) {
        Log.d(TAG, reason);
        itemsToRemove.add(id);
    }

    /** The row's item is there again: it stops being an item being restored. */
    public void markRestored() {
        // The in-memory flag is cleared first, so repeated calls write at most once. The row is
        // updated only when the restore column exists.
        if (restoreFlag != 0) {
            restoreFlag = 0;
            if (restoredIndex >= 0) {
                updater().put("restored", "0").commit();
            }
        }
    }

    /**
     * True if any bit of the mask is set in the row's flag: restoreFlag 6 with mask 2 gives true,
     * with mask 1 gives false.
     */
    public boolean hasRestoreFlag(int flagMask) {
        return (restoreFlag & flagMask) != 0;
    }

    /** Writes values into the row. */
    public ContentWriter updater() {
        // Targets the current row by appending id to the favorites URI, so it must be called while
        // the cursor is on that row.
        return new ContentWriter(mContext, ContentUris.withAppendedId(LauncherSettings.Favorites.CONTENT_URI, id));
    }

    public boolean isOnWorkspaceOrHotseat() {
        return container == ItemInfo.CONTAINER_DESKTOP || container == ItemInfo.CONTAINER_HOTSEAT;
    }

    /** An item whose app is still being installed: the row's own title and icon. */
    public ShortcutInfo getRestoredItemInfo(Intent intent) {
        // status takes the raw restore flag, so the item keeps the row's restore state.
        ShortcutInfo info = loadSimpleShortcut();
        info.intent = intent;
        info.status = restoreFlag;
        return info;
    }

    /** An app's item: the app's label and the icon the icon cache draws for it. */
    public ShortcutInfo getAppShortcutInfo(Intent intent, boolean allowMissingTarget, boolean useLowResIcon) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            Log.d(TAG, "Missing component found in getShortcutInfo");
            return null;
        }
        PackageManager pm = mContext.getPackageManager();
        // Checks that the component still resolves as a launcher activity. The intent stored in
        // the row is what the item keeps.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(component);
        ResolveInfo ri = pm.resolveActivity(launch, 0);
        // With allowMissingTarget an unresolved activity still yields an item, using the row's
        // stored title and icon instead of the package manager's.
        if (ri == null && !allowMissingTarget) {
            Log.d(TAG, "Missing activity found in getShortcutInfo: " + component);
            return null;
        }
        ShortcutInfo info = new ShortcutInfo();
        info.itemType = ItemInfo.ITEM_TYPE_APPLICATION;
        info.user = user;
        info.intent = intent;
        info.componentName = component;
        IconCache.CacheEntry entry = new IconCache.CacheEntry();
        if (ri != null) {
            entry.title = ri.loadLabel(pm);
            entry.icon = Utilities.createIconBitmap(ri.loadIcon(pm), mContext);
        } else {
            entry.title = getString(titleIndex);
            entry.icon = loadIcon();
        }
        // The entry passes through the icon cache's iconHandle before its title and icon are
        // copied, so any change made there shows in the item.
        mIconCache.iconHandle(entry, component);
        info.title = entry.title;
        info.iconBitmap = entry.icon;
        return info;
    }

    /** A shortcut with the row's own title and icon. */
    public ShortcutInfo loadSimpleShortcut() {
        ShortcutInfo info = new ShortcutInfo();
        info.itemType = itemType;
        info.user = user;
        info.title = getString(titleIndex);
        // A null title becomes the empty string, so callers never get a null title from here.
        if (info.title == null) {
            info.title = "";
        }
        info.iconBitmap = loadIcon();
        return info;
    }

    private Bitmap loadIcon() {
        byte[] data = getBlob(iconIndex);
        // A missing blob gives a null icon; decodeByteArray also returns null for bytes it cannot
        // decode.
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /** Copies the row's place into the item. */
    public void applyCommonProperties(ItemInfo info) {
        info.id = id;
        info.container = container;
        // screen, cellX and cellY are read fresh from the cursor, while id and container come from
        // the fields that moveToNext set.
        info.screenId = getInt(screenIndex);
        info.cellX = getInt(cellXIndex);
        info.cellY = getInt(cellYIndex);
    }

    /** Adds the item to the model, unless it is marked deleted. */
    public void checkAndAddItem(ItemInfo info, BgDataModel dataModel) {
        // A linear search of itemsToRemove. Items marked deleted during this read are dropped here
        // and never reach the model.
        if (itemsToRemove.contains(info.id)) {
            return;
        }
        dataModel.addItem(info);
    }
}
