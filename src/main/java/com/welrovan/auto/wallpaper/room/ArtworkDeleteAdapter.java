/*
 * Deletes one Artwork row per object handed to it, binding that object's id into the single
 * placeholder of the DELETE statement.
 */
package com.welrovan.auto.wallpaper.room;

import unnamed.AbstractTransaction;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Delete adapter that matches rows by primary key only. The other fields of the Artwork are
 * ignored.
 */
class ArtworkDeleteAdapter extends AbstractTransaction
{

    @Override
    public final String createQuery()
    {
        return "DELETE FROM `Artwork` WHERE `_id` = ?";
    }

    @Override
    public final void writeInto(SupportSQLiteStatement statement, Object o)
    {
        // Parameter index 1 is the lone placeholder; the cast fails for anything but an Artwork.
        statement.bindLong(1, ((Artwork) o).id);
    }

    public ArtworkDeleteAdapter(RoomDatabase db)
    {
        super(db, 0);
    }
}
