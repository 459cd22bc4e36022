package com.welrovan.auto.wallpaper.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statement text for deleteByImageUri; it takes one parameter.
 */
class ArtworkDao_Impl$3 extends SharedSQLiteStatement
{

    @Override
    public final String createQuery()
    {
        return "DELETE FROM artwork WHERE imageUri=?";
    }

    public ArtworkDao_Impl$3(RoomDatabase db)
    {
        super(db);
    }
}
