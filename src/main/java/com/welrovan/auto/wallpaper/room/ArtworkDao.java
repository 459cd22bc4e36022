/*
 * Declares the reads, inserts and deletes on the Artwork table that ArtworkDao_Impl carries out;
 * MuzeiDatabase_Impl.artworkDao creates that implementation once per database. The list methods
 * return raw ArrayList and take raw List, so callers cast the elements themselves. insertAndGetId
 * differs from insert by returning a row id, which the insert adapter lets SQLite assign when the
 * Artwork's id is 0.
 */
package com.welrovan.auto.wallpaper.room;

import android.content.ComponentName;
import android.database.Cursor;
import android.net.Uri;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * Access to the Artwork table; MuzeiDatabase_Impl hands out ArtworkDao_Impl.
 */
public abstract class ArtworkDao {
    public abstract void deleteByImageUri(Uri uri);

    public abstract void insert(Artwork artwork);

    public abstract void deleteAllExcept(ComponentName componentname, List list);

    public abstract ArrayList getByImageUriAndIds(Uri uri, List list);

    public abstract ArrayList getByTokenAndIds(String s, List list);

    public abstract ArrayList getAll();

    public abstract Artwork getById(long l);

    public abstract ArrayList getByImageUri(Uri uri);

    public abstract ArrayList getByToken(String s);

    public abstract int countImagesByComponent(ComponentName componentname);

    public abstract Cursor getCursorByComponent(ComponentName componentname);

    public abstract ArrayList getByComponent(ComponentName componentname);

    public abstract LiveData getAllLiveData();

    public abstract Artwork getLatest();

    public abstract ArtworkSource getLatestSource();

    public abstract long insertAndGetId(Artwork artwork);

    public abstract ArrayList search(String s);
}
