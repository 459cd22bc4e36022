/*
 * Lazily builds one database per process, named gallery.db. The method is synchronized so that two
 * first callers cannot build two instances.
 */
package com.welrovan.auto.wallpaper.gallery;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The photo gallery source's database: the photos and folders the user chose, and the metadata
 * read from them. Room builds GalleryDatabase_Impl.
 */
public abstract class GalleryDatabase extends RoomDatabase {
    private static GalleryDatabase instance;

    public abstract ChosenPhotoDao chosenPhotoDao();

    public abstract MetadataDao metadataDao();

    public static synchronized GalleryDatabase getInstance(Context context) {
        if (instance == null) {
            // Built from the application context so the instance does not keep whichever activity
            // asked first.
            instance = Room.databaseBuilder(context.getApplicationContext(), GalleryDatabase.class, "gallery.db").build();
        }
        return instance;
    }
}
