/*
 * Answers only openFile. The given URI is ignored, and the newest artwork row decides what is
 * opened. Local files open directly and content URIs go to the resolver. Anything else is
 * downloaded once into the cache directory and served from there afterwards.
 */
package com.welrovan.auto.wallpaper.api;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.welrovan.auto.wallpaper.room.Artwork;
import com.welrovan.auto.wallpaper.room.MuzeiDatabase;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Serves MuzeiContract.Artwork.CONTENT_URI: the image of the latest artwork in the database, read
 * from its file or fetched once from its web address into the cache.
 */
public class MuzeiProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The database read, and any download below, run on the calling thread.
        Artwork artwork = MuzeiDatabase.getInstance(getContext()).artworkDao().getLatest();
        if (artwork == null || artwork.imageUri == null) {
            throw new FileNotFoundException("No artwork");
        }
        Uri image = artwork.imageUri;
        File file;
        if ("file".equals(image.getScheme())) {
            file = new File(image.getPath());
        } else if ("content".equals(image.getScheme())) {
            // Passes the caller's mode through unchanged. The other branches always open
            // read-only.
            return getContext().getContentResolver().openFileDescriptor(image, mode);
        } else {
            // Named by artwork id alone, so once the file exists it is reused and never fetched
            // again. For id 7 the file is artwork_7.
            file = new File(getContext().getCacheDir(), "artwork_" + artwork.id);
            if (!file.exists()) {
                File tmp = new File(getContext().getCacheDir(),
                        "artwork_" + artwork.id + "." + Thread.currentThread().getId() + ".tmp");
                try (InputStream in = new URL(image.toString()).openStream();
                     FileOutputStream out = new FileOutputStream(tmp)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    tmp.delete();
                    // openFile may only throw FileNotFoundException, so the network error is
                    // wrapped after the partial file is removed.
                    throw new FileNotFoundException(e.toString());
                }
                // A failed rename is accepted when the target already exists, as when another
                // caller finished first. Only this caller's temporary file is dropped.
                if (!tmp.renameTo(file)) {
                    tmp.delete();
                    if (!file.exists()) {
                        throw new FileNotFoundException("Could not cache artwork");
                    }
                }
            }
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
