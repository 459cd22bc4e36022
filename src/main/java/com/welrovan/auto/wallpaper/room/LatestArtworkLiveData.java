/*
 * compute maps the first row of the prepared query's cursor into a new Artwork, turning stored
 * text and numbers back into objects through the converter classes, and returns it as the LiveData
 * value. The observer field, the query and the DAO are shared across every recompute, so one query
 * object and one observer serve all of them.
 */
package com.welrovan.auto.wallpaper.room;

import android.database.Cursor;

import com.welrovan.auto.wallpaper.room.converter.ComponentNameTypeConverter;
import com.welrovan.auto.wallpaper.room.converter.DateTypeConverter;
import com.welrovan.auto.wallpaper.room.converter.IntentTypeConverter;
import com.welrovan.auto.wallpaper.gallery.converter.UriTypeConverter;

import java.util.concurrent.Executor;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.InvalidationTracker;

/**
 * Loader behind getAllLiveData. It registers its table observer lazily and re-queries on the
 * executor after each invalidation.
 */
class LatestArtworkLiveData extends ComputableLiveData
{

    /**
     * Kept in a field because addWeakObserver holds the observer only weakly; without this
     * reference it could be garbage collected and invalidations would stop arriving.
     */
    public InvalidationTracker.Observer observer;
    public final RoomSQLiteQuery statement;
    /**
     * Gives access to the database whose query method and invalidation tracker compute uses.
     */
    public final ArtworkDao_Impl dao;

    public LatestArtworkLiveData(ArtworkDao_Impl impl, Executor executor, RoomSQLiteQuery query)
    {
        super(executor);
        statement = query;
        dao = impl;
    }

    @Override
    public final Object compute()
    {
        ArtworkDao_Impl dao = this.dao;
        // The observer is added once, on the first compute, so repeated recomputes do not register
        // duplicate observers.
        if (this.observer == null)
        {
            this.observer = new LatestArtworkInvalidationObserver(this);
            dao.database.getInvalidationTracker().addWeakObserver(this.observer);
        }
        // Runs the same RoomSQLiteQuery on every recompute, with whatever arguments were bound
        // when it was created.
        Cursor cursor = dao.database.query(statement);
        Object o;
        try
        {
            // getColumnIndexOrThrow throws IllegalArgumentException when the result has no such
            // column, so a result without any of the Artwork columns fails here before a row is
            // read.
            int idIndex = cursor.getColumnIndexOrThrow("_id");
            int sourceComponentNameIndex = cursor.getColumnIndexOrThrow("sourceComponentName");
            int imageUriIndex = cursor.getColumnIndexOrThrow("imageUri");
            int titleIndex = cursor.getColumnIndexOrThrow("title");
            int bylineIndex = cursor.getColumnIndexOrThrow("byline");
            int attributionIndex = cursor.getColumnIndexOrThrow("attribution");
            int tokenIndex = cursor.getColumnIndexOrThrow("token");
            int metaFontIndex = cursor.getColumnIndexOrThrow("metaFont");
            int dateAddedIndex = cursor.getColumnIndexOrThrow("date_added");
            int viewIntentIndex = cursor.getColumnIndexOrThrow("viewIntent");
            // Although the query selects every row, only the first (newest) row is mapped. The
            // result is null when the table is empty.
            boolean moveToFirst = cursor.moveToFirst();
            Long l = null;
            o = null;
            if (moveToFirst)
            {
                Artwork artwork = new Artwork();
                artwork.id = cursor.getLong(idIndex);
                artwork.sourceComponentName = ComponentNameTypeConverter.toComponentName(cursor.getString(sourceComponentNameIndex));
                artwork.imageUri = UriTypeConverter.parseUri(cursor.getString(imageUriIndex));
                artwork.title = cursor.getString(titleIndex);
                artwork.byline = cursor.getString(bylineIndex);
                artwork.attribution = cursor.getString(attributionIndex);
                artwork.token = cursor.getString(tokenIndex);
                artwork.metaFont = cursor.getString(metaFontIndex);
                // A NULL date_added leaves l null, which DateTypeConverter.toDate turns into a
                // null dateAdded, replacing the Date the Artwork constructor set.
                if (!cursor.isNull(dateAddedIndex))
                {
                    l = cursor.getLong(dateAddedIndex);
                    o = l;
                }
                artwork.dateAdded = DateTypeConverter.toDate(l);
                // A viewIntent text that fails to parse becomes a null Intent instead of an
                // exception.
                artwork.viewIntent = IntentTypeConverter.toIntent(cursor.getString(viewIntentIndex));
                // Whatever was stored earlier, the result is the mapped Artwork once a row exists.
                o = artwork;
            }
        } finally
        {
            // Closing in finally releases the cursor even when a column lookup or conversion
            // throws.
            cursor.close();
        }
        return o;
    }

    /**
     * Returns the pooled query when this loader is finalized; compute does not release it, because
     * it reuses the query.
     */
    @Override
    public final void finalize()
    {
        statement.release();
    }
}
