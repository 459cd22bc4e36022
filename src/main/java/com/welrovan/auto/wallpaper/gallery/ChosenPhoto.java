/*
 * Plain row object. id stays 0 until it is read back from _id, and isTreeUri starts false.
 */
package com.welrovan.auto.wallpaper.gallery;

import android.net.Uri;

/**
 * A row of the chosen_photos table: a photo, or a folder when isTreeUri, that the user picked.
 */
public class ChosenPhoto {
    public long id;
    public Uri uri;
    public boolean isTreeUri;

    public ChosenPhoto(Uri uri) {
        this.uri = uri;
    }
}
