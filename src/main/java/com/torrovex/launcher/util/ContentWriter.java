/*
 * Collects string values through chained put calls and writes them in one update to a fixed
 * content URI.
 */
package com.torrovex.launcher.util;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

/** Values put one by one and written to one row of a content provider on commit. */
public class ContentWriter {
    private final ContentValues mValues = new ContentValues();
    private final Context mContext;
    private final Uri mUri;

    public ContentWriter(Context context, Uri uri) {
        mContext = context;
        mUri = uri;
    }

    public ContentWriter put(String key, String value) {
        mValues.put(key, value);
        return this;
    }

    /** Writes the values put so far into the row; returns the number of rows changed. */
    public int commit() {
        // No selection is passed, so the update reaches whatever rows the URI names. The values
        // are kept, so a second commit writes them again.
        return mContext.getContentResolver().update(mUri, mValues, null, null);
    }
}
