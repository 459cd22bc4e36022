/*
 * Every write goes to the content resolver first and is then mirrored in a BgDataModel, by default
 * LauncherModel.sBgDataModel, while holding that model's lock. toValues turns an item into a row
 * for both inserts and updates. addItemToDatabase inserts and adopts the returned row id.
 * addOrMoveItemInDatabase picks insert or update by whether the item already has an id. The delete
 * methods remove the row, then drop the item from the model's map and lists.
 */
package com.torrovex.launcher.model;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.torrovex.launcher.FolderInfo;
import com.torrovex.launcher.ItemInfo;
import com.torrovex.launcher.LauncherAppWidgetInfo;
import com.torrovex.launcher.LauncherModel;
import com.torrovex.launcher.LauncherSettings;
import com.torrovex.launcher.ShortcutInfo;

import java.io.ByteArrayOutputStream;
import java.util.Collection;

/** Writes the model's items into the launcher provider's favorites table, keeping the model in step. */
public class ModelWriter {

    private final Context mContext;
    private final ContentResolver mResolver;
    public final BgDataModel mBgDataModel;

    public ModelWriter(Context context) {
        this(context, LauncherModel.sBgDataModel);
    }

    public ModelWriter(Context context, BgDataModel dataModel) {
        mContext = context;
        mResolver = context.getContentResolver();
        mBgDataModel = dataModel;
    }

    /** The item's row: its place, title, target, type, and a shortcut's icon or a widget's provider. */
    public static ContentValues toValues(ItemInfo item) {
        ContentValues values = new ContentValues();
        values.put("itemType", item.itemType);
        values.put("container", item.container);
        values.put("screen", item.screenId);
        values.put("cellX", item.cellX);
        values.put("cellY", item.cellY);
        values.put("spanX", item.spanX);
        values.put("spanY", item.spanY);
        values.put("rank", item.rank);
        // title is stored as a String; a null title writes a null column.
        values.put("title", item.title == null ? null : item.title.toString());
        if (item instanceof ShortcutInfo) {
            ShortcutInfo shortcut = (ShortcutInfo) item;
            values.put("intent", shortcut.intent == null ? null : shortcut.intent.toUri(0));
            // A shortcut without a bitmap leaves the icon column out of the values rather than
            // writing null.
            if (shortcut.iconBitmap != null) {
                values.put("icon", flattenBitmap(shortcut.iconBitmap));
            }
        } else if (item instanceof LauncherAppWidgetInfo) {
            LauncherAppWidgetInfo widget = (LauncherAppWidgetInfo) item;
            values.put("appWidgetId", widget.appWidgetId);
            values.put("appWidgetProvider", widget.providerName == null ? null : widget.providerName.flattenToString());
        } else if (item instanceof FolderInfo) {
            values.put("options", ((FolderInfo) item).options);
        } else if (item.getIntent() != null) {
            values.put("intent", item.getIntent().toUri(0));
        }
        return values;
    }

    /** Places the item at the given container, page and cell, and inserts its row. */
    public void addItemToDatabase(ItemInfo item, long container, long screenId, int cellX, int cellY) {
        item.container = container;
        item.screenId = screenId;
        item.cellX = cellX;
        item.cellY = cellY;
        addItemToDatabase(item);
    }

    /** Stores a new item, which gets its row id as its id. */
    public void addItemToDatabase(ItemInfo item) {
        ContentValues values = toValues(item);
        // A positive id is kept as the row id. Otherwise the provider picks one, and the id parsed
        // from the returned URI replaces the item's id.
        if (item.id > 0) {
            values.put("_id", item.id);
        }
        Uri uri = mResolver.insert(LauncherSettings.Favorites.CONTENT_URI, values);
        // If the insert returns null, the item keeps its old id but is still added to the model.
        if (uri != null) {
            item.id = ContentUris.parseId(uri);
        }
        // Same lock as BgDataModel's synchronized methods, so this add cannot interleave with
        // clear or another add.
        synchronized (mBgDataModel) {
            mBgDataModel.addItem(item);
        }
    }

    /** Stores the item at the given place: a new row for a new item, else its row moves there. */
    public void addOrMoveItemInDatabase(ItemInfo item, long container, long screenId, int cellX, int cellY) {
        // NO_ID marks an item that was never stored; it takes the insert path with the new place.
        if (item.id == ItemInfo.NO_ID) {
            addItemToDatabase(item, container, screenId, cellX, cellY);
            return;
        }
        item.container = container;
        item.screenId = screenId;
        item.cellX = cellX;
        item.cellY = cellY;
        updateItemInDatabase(item);
        // An item in a folder is no longer one of the pages' or the dock's items.
        if (container >= 0) {
            synchronized (mBgDataModel) {
                mBgDataModel.workspaceItems.remove(item);
            }
        }
    }

    /** Writes the item's place, title, target and icon. */
    public void updateItemInDatabase(ItemInfo item) {
        // Uses the same values as an insert, keyed by the item's id; the model's lists are not
        // touched.
        LauncherModel.updateItemInDatabaseHelper(mContext, toValues(item), item.id);
    }

    public void deleteItemFromDatabase(ItemInfo item) {
        // Deletes by _id, then removes the item from the workspace list, the widget list and the
        // id map. An item sits in at most one of the two lists, so removing it from both is
        // harmless.
        mResolver.delete(LauncherSettings.Favorites.CONTENT_URI, "_id=?", new String[] {String.valueOf(item.id)});
        synchronized (mBgDataModel) {
            mBgDataModel.workspaceItems.remove(item);
            mBgDataModel.appWidgets.remove(item);
            mBgDataModel.itemsIdMap.remove(item.id);
        }
    }

    public void deleteItemsFromDatabase(Collection<? extends ItemInfo> items) {
        // One provider delete per item, each taking the model lock on its own.
        for (ItemInfo item : items) {
            deleteItemFromDatabase(item);
        }
    }

    static byte[] flattenBitmap(Bitmap bitmap) {
        // The buffer starts at width × height × 4 bytes, the raw ARGB size: 192 × 192 gives
        // 147456. PNG is lossless, so the quality value 100 has no effect, and the output is
        // usually smaller than that buffer.
        ByteArrayOutputStream out = new ByteArrayOutputStream(bitmap.getWidth() * bitmap.getHeight() * 4);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
