/*
 * Holds one process-wide database instance, created on the first getInstance call; the two
 * abstract accessors return the DAOs for the sources and Artwork tables.
 */
package com.welrovan.auto.wallpaper.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The auto wallpaper's database: its sources and the artworks they provided. Room builds
 * MuzeiDatabase_Impl.
 */
public abstract class MuzeiDatabase extends RoomDatabase {
    private static MuzeiDatabase instance;

    public abstract SourceDao sourceDao();

    public abstract ArtworkDao artworkDao();

    public static synchronized MuzeiDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the instance from holding a short-lived Activity, and
            // the synchronized method makes concurrent first calls build only one database.
            instance = Room.databaseBuilder(context.getApplicationContext(), MuzeiDatabase.class, "muzei.db").build();
        }
        return instance;
    }
}
