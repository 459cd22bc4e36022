/*
 * Keeps the RoomDatabase it is built with and adds nothing beyond the empty MetadataDao interface.
 */
package com.welrovan.auto.wallpaper.gallery;

import androidx.room.RoomDatabase;

/** Room-style access to the metadata_cache table. */
public final class MetadataDao_Impl implements MetadataDao {
    private final RoomDatabase __db;

    public MetadataDao_Impl(RoomDatabase db) {
        this.__db = db;
    }
}
