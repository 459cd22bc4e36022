/*
 * Supplies the delete-by-image-URI SQL; SharedSQLiteStatement compiles it once and reuses it, so
 * each caller binds the URI text to parameter 1.
 */
package com.welrovan.auto.wallpaper.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statement text for deleteByImageUri; it takes one parameter.
 */
class ArtworkDeleteByImageUriStatement extends SharedSQLiteStatement
{

    @Override
    public final String createQuery()
    {
        return "DELETE FROM artwork WHERE imageUri=?";
    }

    public ArtworkDeleteByImageUriStatement(RoomDatabase db)
    {
        super(db);
    }
}
