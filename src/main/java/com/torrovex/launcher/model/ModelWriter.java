package com.torrovex.launcher.model;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.torrovex.launcher.ItemInfo;
import com.torrovex.launcher.LauncherAppWidgetInfo;
import com.torrovex.launcher.LauncherSettings;
import com.torrovex.launcher.ShortcutInfo;

import java.io.ByteArrayOutputStream;

/** Writes the model's items into the launcher provider's favorites table. */
public class ModelWriter {
    private final Context mContext;

    public ModelWriter(Context context) {
        mContext = context;
    }

    /** Places the item at the given container, page and cell, and inserts its row. */
    public void addItemToDatabase(ItemInfo item, long container, long screenId, int cellX, int cellY) {
        item.container = container;
        item.screenId = screenId;
        item.cellX = cellX;
        item.cellY = cellY;

        ContentValues values = new ContentValues();
        values.put("itemType", item.itemType);
        values.put("container", container);
        values.put("screen", screenId);
        values.put("cellX", cellX);
        values.put("cellY", cellY);
        values.put("spanX", item.spanX);
        values.put("spanY", item.spanY);
        values.put("rank", item.rank);
        values.put("title", item.title == null ? null : item.title.toString());
        if (item instanceof ShortcutInfo) {
            ShortcutInfo shortcut = (ShortcutInfo) item;
            values.put("intent", shortcut.intent == null ? null : shortcut.intent.toUri(0));
            if (shortcut.iconBitmap != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                shortcut.iconBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                values.put("icon", out.toByteArray());
            }
        } else if (item instanceof LauncherAppWidgetInfo) {
            LauncherAppWidgetInfo widget = (LauncherAppWidgetInfo) item;
            values.put("appWidgetId", widget.appWidgetId);
            values.put("appWidgetProvider", widget.providerName == null ? null : widget.providerName.flattenToString());
        }
        Uri uri = mContext.getContentResolver().insert(LauncherSettings.Favorites.CONTENT_URI, values);
        if (uri != null) {
            item.id = ContentUris.parseId(uri);
        }
    }
}
