/*
 * Maps rows of the artwork table to Artwork objects and runs writes against it, issuing every
 * statement through the shared database handle in the database field. Most reads acquire a
 * RoomSQLiteQuery, bind parameters starting at index 1, run it, copy each cursor row into a new
 * Artwork through the type converters, and then close the cursor and release the query in a
 * finally block. Every write runs between beginTransaction and endTransaction, with
 * setTransactionSuccessful reached only when execution returns normally, so a thrown exception
 * leaves the table unchanged. Queries that take a list of ids build their SQL on each call, so the
 * number of placeholders always matches the number of bound values. Uri, ComponentName, date and
 * Intent columns are stored as strings or longs and turned back into objects by the converters
 * when rows are read.
 */
package com.welrovan.auto.wallpaper.room;

import android.content.ComponentName;
import android.database.Cursor;
import android.net.Uri;

import com.welrovan.auto.wallpaper.room.converter.ComponentNameTypeConverter;
import com.welrovan.auto.wallpaper.room.converter.DateTypeConverter;
import com.welrovan.auto.wallpaper.room.converter.IntentTypeConverter;
import com.welrovan.auto.wallpaper.gallery.converter.UriTypeConverter;
import com.welrovan.auto.wallpaper.room.converter.UserCommandTypeConverter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractTransaction;
import androidx.room.RoomDatabase;
import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.StringUtil;

/**
 * Concrete DAO for the artwork table; every method apart from the constructor overrides ArtworkDao
 * and is final.
 */
public final class ArtworkDao_Impl extends ArtworkDao
{

    /**
     * Shared handle used to open transactions, compile statements, run queries, and supply the
     * query executor that getAllLiveData passes on.
     */
    public final MuzeiDatabase_Impl database;
    /**
     * Used in two ways: insert calls execute on it, while insertAndGetId drives acquire, writeInto
     * and release itself so it can keep the row id that executeInsert returns.
     */
    public final AbstractTransaction insertAdapter;
    public final AbstractTransaction deleteAdapter;
    /**
     * Reusable compiled statement. Each acquire must be paired with a release, which
     * deleteByImageUri does in its finally block.
     */
    public final SharedSQLiteStatement deleteByImageUriStatement;

    /**
     * The adapters and the shared statement are all built against the database instance passed in,
     * the same one this DAO uses for its own transactions and queries.
     */
    public ArtworkDao_Impl(MuzeiDatabase_Impl __db)
    {
        database = __db;
        insertAdapter = new ArtworkInsertAdapter(__db);
        deleteAdapter = new ArtworkDeleteAdapter(__db);
        deleteByImageUriStatement = new ArtworkDeleteByImageUriStatement(__db);
    }

    @Override
    public final void deleteByImageUri(Uri uri)
    {
        SharedSQLiteStatement deleteStatement = this.deleteByImageUriStatement;
        // The statement is acquired before the transaction opens and released last in the finally
        // block, so it goes back to the shared statement even if binding or execution throws.
        SupportSQLiteStatement statement = deleteStatement.acquire();
        RoomDatabase db = this.database;
        db.beginTransaction();
        try
        {
            String s;
            // A null Uri becomes a null string, so the check below binds SQL NULL instead of
            // calling toString on null.
            if (uri == null)
            {
                s = null;
            } else
            {
                s = uri.toString();
            }
            if (s == null)
            {
                statement.bindNull(1);
            } else
            {
                statement.bindString(1, s);
            }
            // The count of deleted rows is discarded. setTransactionSuccessful is reached only
            // when execution does not throw, so a failed delete is rolled back by endTransaction.
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally
        {
            // The transaction is ended before the statement is released, so the statement is never
            // returned while its transaction is still open.
            db.endTransaction();
            deleteStatement.release(statement);
        }
    }

    /**
     * Runs the insert adapter for this artwork inside its own transaction.
     */
    @Override
    public final void insert(Artwork artwork)
    {
        RoomDatabase db = this.database;
        db.beginTransaction();
        try
        {
            insertAdapter.execute(artwork);
            // Reached only when execute returns normally. Without this call, endTransaction would
            // roll the insert back.
            db.setTransactionSuccessful();
        } finally
        {
            db.endTransaction();
        }
    }

    /**
     * Removes every row of the given source whose _id is not in the list, so the listed rows are
     * the only ones kept for that source.
     */
    @Override
    public final void deleteAllExcept(ComponentName componentname, List list)
    {
        // The SQL is rebuilt on each call with one placeholder per list element. For three ids it
        // ends in "NOT IN (?,?,?)", with the component name bound at index 1 and the ids at
        // indexes 2 to 4.
        StringBuilder builder = StringUtil.newStringBuilder().append("DELETE FROM artwork WHERE sourceComponentName = ? AND _id NOT IN (");
        // An empty list yields "NOT IN ()". SQLite accepts this as true for every row, so all
        // artwork of the source is deleted.
        StringUtil.appendPlaceholders(builder, list.size());
        String sql = builder.append(")").toString();
        RoomDatabase db = this.database;
        // Compiling and binding happen before beginTransaction. Only the execution itself runs
        // inside the transaction.
        SupportSQLiteStatement statement = db.compileStatement(sql);
        // The converter gives the string form stored in sourceComponentName. If it returns null,
        // NULL is bound, and "= NULL" matches no row.
        String s = ComponentNameTypeConverter.fromComponentName(componentname);
        if (s == null)
        {
            statement.bindNull(1);
        } else
        {
            statement.bindString(1, s);
        }
        // Numbering starts at 2 because index 1 holds the component name. Each id takes the next
        // index in list order.
        int i = 2;
        // The raw list is read as Long values. An element of any other type throws
        // ClassCastException during this loop.
        for (Long l : (List<Long>) list)
        {
            if (l == null)
            {
                statement.bindNull(i);
            } else
            {
                statement.bindLong(i, l);
            }
            i++;
        }
        db.beginTransaction();
        try
        {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally
        {
            db.endTransaction();
        }
    }

    /**
     * Returns rows whose imageUri equals the Uri's string and whose _id is in the list. The SQL
     * has no ORDER BY, so the order of rows is not defined.
     */
    @Override
    public final ArrayList getByImageUriAndIds(Uri uri, List list)
    {
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT * FROM artwork WHERE imageUri=? AND _id IN (");
        int size = list.size();
        StringUtil.appendPlaceholders(builder, size);
        // The argument count is size + 1: one for imageUri and one per id. For example, two ids
        // give "IN (?,?)" and 3 arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size + 1);
        String s;
        if (uri == null)
        {
            s = null;
        } else
        {
            s = uri.toString();
        }
        // A NULL binding never satisfies "imageUri=?", because an equality test against NULL is
        // never true in SQL. A null Uri therefore returns an empty list.
        if (s == null)
        {
            query.bindNull(1);
        } else
        {
            query.bindString(1, s);
        }
        int i = 2;
        for (Long l : (List<Long>) list)
        {
            if (l == null)
            {
                query.bindNull(i);
            } else
            {
                query.bindLong(i, l);
            }
            i++;
        }
        // The finally block below closes the cursor and then returns the query to Room's pool,
        // even if a column lookup or a converter throws.
        Cursor cursor = database.query(query);
        ArrayList result;
        try
        {
            // Each index is looked up once by name before the loop. getColumnIndexOrThrow throws
            // IllegalArgumentException if a column is missing from the result.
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
            // The list is sized from getCount, so adding rows never makes it grow.
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext())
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
                // isNull is checked first because getLong alone cannot tell NULL from 0. A NULL
                // date_added passes null to the converter instead.
                artwork.dateAdded = DateTypeConverter.toDate(cursor.isNull(dateAddedIndex) ? null
                        : Long.valueOf(cursor.getLong(dateAddedIndex)));
                artwork.viewIntent = IntentTypeConverter.toIntent(cursor.getString(viewIntentIndex));
                result.add(artwork);
            }
        } finally
        {
            cursor.close();
            query.release();
        }
        return result;
    }

    /**
     * Same pattern as getByImageUriAndIds, but it matches on token. The token string is bound
     * directly with no conversion, and a null token binds NULL, which matches no row.
     */
    @Override
    public final ArrayList getByTokenAndIds(String s, List list)
    {
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT * FROM artwork WHERE token=? AND _id IN (");
        int size = list.size();
        StringUtil.appendPlaceholders(builder, size);
        // The argument count is one for token plus one per id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size + 1);
        if (s == null)
        {
            query.bindNull(1);
        } else
        {
            query.bindString(1, s);
        }
        int i = 2;
        for (Long l : (List<Long>) list)
        {
            if (l == null)
            {
                query.bindNull(i);
            } else
            {
                query.bindLong(i, l);
            }
            i++;
        }
        Cursor cursor = database.query(query);
        ArrayList result;
        try
        {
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
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext())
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
                artwork.dateAdded = DateTypeConverter.toDate(cursor.isNull(dateAddedIndex) ? null
                        : Long.valueOf(cursor.getLong(dateAddedIndex)));
                // viewIntent is stored as a string and rebuilt into an Intent by the converter.
                artwork.viewIntent = IntentTypeConverter.toIntent(cursor.getString(viewIntentIndex));
                result.add(artwork);
            }
        } finally
        {
            cursor.close();
            query.release();
        }
        return result;
    }

    /**
     * Returns every row, newest date_added first. The query has no parameters, so acquire is given
     * 0 arguments.
     */
    @Override
    public final ArrayList getAll()
    {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM artwork ORDER BY date_added DESC", 0);
        Cursor cursor = database.query(query);
        ArrayList arraylist;
        try
        {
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
            // A new Artwork is created for each row, so the list never shares instances between
            // rows.
            arraylist = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext())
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
                artwork.dateAdded = DateTypeConverter.toDate(cursor.isNull(dateAddedIndex) ? null
                        : Long.valueOf(cursor.getLong(dateAddedIndex)));
                artwork.viewIntent = IntentTypeConverter.toIntent(cursor.getString(viewIntentIndex));
                arraylist.add(artwork);
            }
        } finally
        {
            cursor.close();
            query.release();
        }
        return arraylist;
    }

    /**
     * Returns the row with the given _id, or null when none matches.
     */
    @Override
    public final Artwork getById(long l)
    {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM artwork WHERE _id=?", 1);
        // The id is a primitive long, so no null branch is needed here.
        query.bindLong(1, l);
        Cursor cursor = database.query(query);
        Artwork artwork;
        try
        {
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
            // Only the first row is mapped. Any further rows would be ignored.
            if (cursor.moveToFirst())
            {
                artwork = new Artwork();
                artwork.id = cursor.getLong(idIndex);
                artwork.sourceComponentName = ComponentNameTypeConverter.toComponentName(cursor.getString(sourceComponentNameIndex));
                artwork.imageUri = UriTypeConverter.parseUri(cursor.getString(imageUriIndex));
                artwork.title = cursor.getString(titleIndex);
                artwork.byline = cursor.getString(bylineIndex);
                artwork.attribution = cursor.getString(attributionIndex);
                artwork.token = cursor.getString(tokenIndex);
                artwork.metaFont = cursor.getString(metaFontIndex);
                artwork.dateAdded = DateTypeConverter.toDate(cursor.isNull(dateAddedIndex) ? null
                        : Long.valueOf(cursor.getLong(dateAddedIndex)));
                artwork.viewIntent = IntentTypeConverter.toIntent(cursor.getString(viewIntentIndex));
            } else
            {
                // null tells the caller that no row matched; no Artwork object is created in that
                // case.
                artwork = null;
            }
        } finally
        {
            cursor.close();
            query.release();
        }
        return artwork;
    }

    /**
     * Returns the rows for one image, newest date_added first. A null Uri binds NULL and yields an
     * empty list.
     */
    @Override
    public final ArrayList getByImageUri(Uri uri)
    {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM artwork WHERE imageUri=? ORDER BY date_added DESC", 1);
        String s;
        if (uri == null)
        {
            s = null;
        } else
        {
            s = uri.toString();
        }
        if (s == null)
        {
            query.bindNull(1);
        } else
        {
            query.bindString(1, s);
        }
        Cursor cursor = database.query(query);
        ArrayList result;
        try
        {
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
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext())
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
                artwork.dateAdded = DateTypeConverter.toDate(cursor.isNull(dateAddedIndex) ? null
                        : Long.valueOf(cursor.getLong(dateAddedIndex)));
                artwork.viewIntent = IntentTypeConverter.toIntent(cursor.getString(viewIntentIndex));
                result.add(artwork);
            }
        } finally
        {
            cursor.close();
            query.release();
        }
        return result;
    }

    /**
     * Returns the rows with an exactly equal token, newest first. The string is bound as given.
     */
    @Override
    public final ArrayList getByToken(String s)
    {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM artwork WHERE token=? ORDER BY date_added DESC", 1);
        if (s == null)
        {
            query.bindNull(1);
        } else
        {
            query.bindString(1, s);
        }
        Cursor cursor = database.query(query);
        ArrayList result;
        try
        {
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
            // With no matching rows, getCount is 0 and the method returns an empty list, not null.
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext())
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
                artwork.dateAdded = DateTypeConverter.toDate(cursor.isNull(dateAddedIndex) ? null
                        : Long.valueOf(cursor.getLong(dateAddedIndex)));
                artwork.viewIntent = IntentTypeConverter.toIntent(cursor.getString(viewIntentIndex));
                result.add(artwork);
            }
        } finally
        {
            cursor.close();
            query.release();
        }
        return result;
    }

    /**
     * Counts the distinct image Uris held for the source. For example, three rows that share two
     * Uris give 2. COUNT(distinct ...) skips NULL imageUri values.
     */
    @Override
    public final int countImagesByComponent(ComponentName componentname)
    {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(distinct imageUri) FROM artwork WHERE sourceComponentName = ?", 1);
        String s = ComponentNameTypeConverter.fromComponentName(componentname);
        if (s == null)
        {
            query.bindNull(1);
        } else
        {
            query.bindString(1, s);
        }
        Cursor cursor = database.query(query);
        try
        {
            // The value is read from column 0, the only column of the aggregate. The fallback of 0
            // applies only if the cursor has no first row.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally
        {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the matching rows as an unmapped cursor with no ORDER BY. The cursor is not closed
     * here; closing it is left to the caller.
     */
    @Override
    public final Cursor getCursorByComponent(ComponentName componentname)
    {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM artwork WHERE sourceComponentName=?", 1);
        String s = ComponentNameTypeConverter.fromComponentName(componentname);
        if (s == null)
        {
            query.bindNull(1);
        } else
        {
            query.bindString(1, s);
        }
        // Unlike the list reads, this method has no try/finally, because the open cursor is the
        // result.
        return database.query(query);
    }

    /**
     * Same filter as getCursorByComponent, but ordered newest first and mapped into Artwork
     * objects.
     */
    @Override
    public final ArrayList getByComponent(ComponentName componentname)
    {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM artwork WHERE sourceComponentName = ? ORDER BY date_added DESC", 1);
        String s = ComponentNameTypeConverter.fromComponentName(componentname);
        if (s == null)
        {
            query.bindNull(1);
        } else
        {
            query.bindString(1, s);
        }
        Cursor cursor = database.query(query);
        ArrayList arraylist;
        try
        {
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
            // The result list is sized from the cursor before any rows are read.
            arraylist = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext())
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
                artwork.dateAdded = DateTypeConverter.toDate(cursor.isNull(dateAddedIndex) ? null
                        : Long.valueOf(cursor.getLong(dateAddedIndex)));
                artwork.viewIntent = IntentTypeConverter.toIntent(cursor.getString(viewIntentIndex));
                arraylist.add(artwork);
            }
        } finally
        {
            cursor.close();
            query.release();
        }
        return arraylist;
    }

    /**
     * Builds LatestArtworkLiveData from this DAO, the database's query executor and the
     * newest-first query, and returns its getLiveData result. The query is handed over, not
     * released here.
     */
    @Override
    public final LiveData getAllLiveData()
    {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM artwork ORDER BY date_added DESC", 0);
        return new LatestArtworkLiveData(this, database.getQueryExecutor(), query).getLiveData();
    }

    /**
     * Runs the same query as getAll but maps only the first row, the one with the largest
     * date_added. Under DESC, SQLite sorts NULL dates last. Returns null for an empty table.
     */
    @Override
    public final Artwork getLatest()
    {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM artwork ORDER BY date_added DESC", 0);
        Cursor cursor = database.query(query);
        Artwork artwork;
        try
        {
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
            // moveToFirst is false when the table is empty, which leads to the null result.
            if (cursor.moveToFirst())
            {
                artwork = new Artwork();
                artwork.id = cursor.getLong(idIndex);
                artwork.sourceComponentName = ComponentNameTypeConverter.toComponentName(cursor.getString(sourceComponentNameIndex));
                artwork.imageUri = UriTypeConverter.parseUri(cursor.getString(imageUriIndex));
                artwork.title = cursor.getString(titleIndex);
                artwork.byline = cursor.getString(bylineIndex);
                artwork.attribution = cursor.getString(attributionIndex);
                artwork.token = cursor.getString(tokenIndex);
                artwork.metaFont = cursor.getString(metaFontIndex);
                artwork.dateAdded = DateTypeConverter.toDate(cursor.isNull(dateAddedIndex) ? null
                        : Long.valueOf(cursor.getLong(dateAddedIndex)));
                artwork.viewIntent = IntentTypeConverter.toIntent(cursor.getString(viewIntentIndex));
            } else
            {
                artwork = null;
            }
        } finally
        {
            cursor.close();
            query.release();
        }
        return artwork;
    }

    /**
     * Joins each artwork to the sources row whose component_name equals its sourceComponentName,
     * and wraps the newest match. Artwork with no matching sources row is excluded by this inner
     * join. Returns null when nothing matches.
     */
    @Override
    public final ArtworkSource getLatestSource()
    {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT artwork.*, sources.supportsNextArtwork, sources.commands FROM artwork, sources WHERE artwork.sourceComponentName = sources.component_name ORDER BY date_added DESC", 0);
        Cursor cursor = database.query(query);
        ArtworkSource artworksource;
        try
        {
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
            // These two columns come from the sources table of the join, not from artwork.
            int supportsNextArtworkIndex = cursor.getColumnIndexOrThrow("supportsNextArtwork");
            int commandsIndex = cursor.getColumnIndexOrThrow("commands");
            boolean moveToFirst = cursor.moveToFirst();
            // l stays null and supplies the null passed to the date converter when date_added is
            // NULL.
            Long l = null;
            artworksource = null;
            if (moveToFirst)
            {
                Artwork artwork;
                // If every artwork column in the row is NULL, no Artwork is built and the field is
                // left null instead of being filled with default values.
                if (cursor.isNull(idIndex) && cursor.isNull(sourceComponentNameIndex)
                        && cursor.isNull(imageUriIndex) && cursor.isNull(titleIndex)
                        && cursor.isNull(bylineIndex) && cursor.isNull(attributionIndex)
                        && cursor.isNull(tokenIndex) && cursor.isNull(metaFontIndex)
                        && cursor.isNull(dateAddedIndex) && cursor.isNull(viewIntentIndex))
                {
                    artwork = null;
                } else
                {
                    artwork = new Artwork();
                    artwork.id = cursor.getLong(idIndex);
                    artwork.sourceComponentName = ComponentNameTypeConverter.toComponentName(cursor.getString(sourceComponentNameIndex));
                    artwork.imageUri = UriTypeConverter.parseUri(cursor.getString(imageUriIndex));
                    artwork.title = cursor.getString(titleIndex);
                    artwork.byline = cursor.getString(bylineIndex);
                    artwork.attribution = cursor.getString(attributionIndex);
                    artwork.token = cursor.getString(tokenIndex);
                    artwork.metaFont = cursor.getString(metaFontIndex);
                    artwork.dateAdded = DateTypeConverter.toDate(!cursor.isNull(dateAddedIndex)
                            ? Long.valueOf(cursor.getLong(dateAddedIndex)) : l);
                    artwork.viewIntent = IntentTypeConverter.toIntent(cursor.getString(viewIntentIndex));
                }
                // The source columns are read, but only the artwork is kept
                artworksource = new ArtworkSource();
                new ArrayList<>();
                cursor.getInt(supportsNextArtworkIndex);
                UserCommandTypeConverter.toUserCommands(cursor.getString(commandsIndex));
                // The Artwork, or null from the all-NULL case, is stored on the wrapper. The
                // wrapper itself is non-null whenever a row exists.
                artworksource.artwork = artwork;
            }
        } finally
        {
            cursor.close();
            query.release();
        }
        return artworksource;
    }

    /**
     * Works like insert, but drives the adapter step by step so it can return the value of
     * executeInsert: the new row id, or -1 if the insert failed.
     */
    @Override
    public final long insertAndGetId(Artwork artwork)
    {
        RoomDatabase db = this.database;
        db.beginTransaction();
        long id;
        try
        {
            AbstractTransaction adapter = this.insertAdapter;
            // Acquire and release are paired in the inner finally, so the statement goes back to
            // the adapter before the transaction is marked or ended.
            SupportSQLiteStatement statement = adapter.acquire();
            try
            {
                // writeInto binds the artwork's fields into the acquired statement. Only then does
                // executeInsert run it.
                adapter.writeInto(statement, artwork);
                id = statement.executeInsert();
            } finally
            {
                adapter.release(statement);
            }
            // Reached only after a normal executeInsert. If it is skipped, endTransaction rolls
            // the insert back and the exception propagates, so id is never returned.
            db.setTransactionSuccessful();
        } finally
        {
            db.endTransaction();
        }
        return id;
    }

    /**
     * Binds the same pattern to all three LIKE tests, so a row matches if any of title, byline or
     * attribution matches. No wildcards are added here; for example, "%sun%" finds "Sunset",
     * because SQLite LIKE ignores ASCII case by default.
     */
    @Override
    public final ArrayList search(String s)
    {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM artwork WHERE title LIKE ? OR byline LIKE ? OR attribution LIKE ?", 3);
        // bindString is called directly, with none of the null branches used elsewhere in this
        // class.
        query.bindString(1, s);
        query.bindString(2, s);
        query.bindString(3, s);
        Cursor cursor = database.query(query);
        ArrayList arraylist;
        try
        {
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
            // The SQL has no ORDER BY, so the results come in whatever order SQLite produces.
            arraylist = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext())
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
                artwork.dateAdded = DateTypeConverter.toDate(cursor.isNull(dateAddedIndex) ? null
                        : Long.valueOf(cursor.getLong(dateAddedIndex)));
                // Each row is mapped with the same converters as the other reads, so search
                // results look the same as rows returned by getAll.
                artwork.viewIntent = IntentTypeConverter.toIntent(cursor.getString(viewIntentIndex));
                arraylist.add(artwork);
            }
        } finally
        {
            cursor.close();
            query.release();
        }
        return arraylist;
    }
}
