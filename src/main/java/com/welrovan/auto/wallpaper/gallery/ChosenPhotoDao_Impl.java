/*
 * Reads chosen_photos into ChosenPhoto objects and writes one row per insert. Both run on the
 * caller's thread through the database the class is given.
 */
package com.welrovan.auto.wallpaper.gallery;

import android.database.Cursor;
import android.net.Uri;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

/** Room-style access to the chosen_photos table. */
public final class ChosenPhotoDao_Impl implements ChosenPhotoDao {
    private final RoomDatabase __db;

    public ChosenPhotoDao_Impl(RoomDatabase db) {
        this.__db = db;
    }

    @Override
    public List<ChosenPhoto> getChosenPhotosBlocking() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chosen_photos ORDER BY _id DESC", 0);
        Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up once before the loop. A missing column throws instead
            // of letting wrong data be read.
            int _id = _cursor.getColumnIndexOrThrow("_id");
            int _uri = _cursor.getColumnIndexOrThrow("uri");
            int _isTreeUri = _cursor.getColumnIndexOrThrow("is_tree_uri");
            List<ChosenPhoto> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                ChosenPhoto _item = new ChosenPhoto(Uri.parse(_cursor.getString(_uri)));
                _item.id = _cursor.getLong(_id);
                // The flag is stored as an integer, and any nonzero value means a folder.
                _item.isTreeUri = _cursor.getInt(_isTreeUri) != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement returned to Room's pool even when reading
            // fails.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(ChosenPhoto photo) {
        // SQLite assigns _id, so the passed object's id is not updated. uri must be non-null.
        __db.getOpenHelper().getWritableDatabase().execSQL("INSERT OR REPLACE INTO chosen_photos (uri, is_tree_uri) VALUES (?, ?)",
                new Object[]{photo.uri.toString(), photo.isTreeUri ? 1 : 0});
    }
}
