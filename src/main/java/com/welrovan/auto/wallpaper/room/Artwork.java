/*
 * Plain row holder for the Artwork table; the insert adapter writes these fields as columns and
 * LatestArtworkLiveData reads them back, with an id of 0 meaning not yet inserted.
 */
package com.welrovan.auto.wallpaper.room;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import java.util.Date;

/**
 * A row of the Artwork table: one image a source provided, with its texts.
 */
public class Artwork {
    public long id;
    public ComponentName sourceComponentName;
    public Uri imageUri;
    public String title;
    public String byline;
    public String attribution;
    public String token;
    public String metaFont;
    public Date dateAdded = new Date();
    public Intent viewIntent;
}
