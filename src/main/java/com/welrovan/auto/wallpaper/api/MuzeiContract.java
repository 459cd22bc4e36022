package com.welrovan.auto.wallpaper.api;

import android.net.Uri;

/**
 * The auto wallpaper's content: CONTENT_URI opens the image of the current artwork; sources notify
 * it when a new artwork is in the database.
 */
public final class MuzeiContract {
    public static final String AUTHORITY = "com.welrovan.oreo.auto.wallpaper";

    private MuzeiContract() {
    }

    public static final class Artwork {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/artwork");

        private Artwork() {
        }
    }
}
