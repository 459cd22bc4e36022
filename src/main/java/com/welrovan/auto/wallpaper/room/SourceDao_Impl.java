package com.welrovan.auto.wallpaper.room;

import android.content.ComponentName;
import android.database.Cursor;

import com.welrovan.auto.wallpaper.room.converter.ComponentNameTypeConverter;
import com.welrovan.auto.wallpaper.room.converter.UserCommandTypeConverter;

import java.util.ArrayList;

import unnamed.AbstractTransaction;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.lifecycle.LiveData;
import androidx.room.util.StringUtil;

/**
 * Room-style data access for the sources table. Every write runs inside its own transaction, and
 * every one-shot read releases its pooled query in a finally block, so the query is returned even
 * when mapping a row throws.
 */
public final class SourceDao_Impl implements SourceDao {
    public final MuzeiDatabase_Impl __db;
    public final AbstractTransaction __deletionAdapterOfSource;
    public final AbstractTransaction __insertionAdapterOfSource;
    public final AbstractTransaction __updateAdapterOfSource;

    /**
     * The three adapters are built once and reused. Each one compiles its SQL lazily and hands out
     * a statement through acquire and release.
     */
    public SourceDao_Impl(MuzeiDatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfSource = new SourceDao_Impl$1(__db);
        this.__deletionAdapterOfSource = new SourceDao_Impl$2(__db);
        this.__updateAdapterOfSource = new SourceDao_Impl$3(__db);
    }

    @Override
    public final void insert(Source source) {
        // The transaction wraps the insert so a failure rolls it back. endTransaction in the
        // finally block commits only if setTransactionSuccessful was reached.
        this.__db.beginTransaction();
        try {
            AbstractTransaction adapter = this.__insertionAdapterOfSource;
            // The acquired statement must be released on every path, including when binding or the
            // insert throws. Otherwise the adapter's statement stays held.
            SupportSQLiteStatement _stmt = adapter.acquire();
            try {
                adapter.writeInto(_stmt, source);
                // The SQL is INSERT OR ABORT, so a second source with an existing primary key
                // fails with a constraint error instead of replacing the row.
                _stmt.executeInsert();
            } finally {
                adapter.release(_stmt);
            }
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void update(Source source) {
        this.__db.beginTransaction();
        try {
            // The update matches on component_name. A source with no stored row changes nothing
            // and raises no error.
            this.__updateAdapterOfSource.handle(source);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void delete(Source source) {
        this.__db.beginTransaction();
        try {
            // Deletion also keys on component_name only. The other fields of the passed source are
            // ignored.
            this.__deletionAdapterOfSource.handle(source);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final LiveData getSelectedSourcesLive() {
        // The pooled query is not released here. The live object owns it and releases it in its
        // finalize method.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sources WHERE selected=1 ORDER BY component_name", 0);
        // Only the liveData field is handed back. The query runs on the database query executor
        // and reruns whenever the sources table is invalidated.
        return new SourceDao_Impl$5(this, this.__db.getQueryExecutor(), _statement).getLiveData();
    }

    @Override
    public final Source getSelectedSource() {
        // More than one row may have selected=1. Ordering by component_name makes the row that is
        // returned deterministic: the first name in sort order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sources WHERE selected=1 ORDER BY component_name", 0);
        Cursor _cursor = this.__db.query(_statement);
        try {
            // getColumnIndexOrThrow fails fast if the schema lacks a column, so a schema change
            // without a matching mapper change surfaces immediately.
            int _cursorIndexOfComponentName = _cursor.getColumnIndexOrThrow("component_name");
            int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");
            int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
            int _cursorIndexOfDefaultDescription = _cursor.getColumnIndexOrThrow("defaultDescription");
            int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
            int _cursorIndexOfTargetSdkVersion = _cursor.getColumnIndexOrThrow("targetSdkVersion");
            int _cursorIndexOfSettingsActivity = _cursor.getColumnIndexOrThrow("settingsActivity");
            int _cursorIndexOfSetupActivity = _cursor.getColumnIndexOrThrow("setupActivity");
            int _cursorIndexOfWantsNetworkAvailable = _cursor.getColumnIndexOrThrow("wantsNetworkAvailable");
            int _cursorIndexOfSupportsNextArtwork = _cursor.getColumnIndexOrThrow("supportsNextArtwork");
            int _cursorIndexOfCommands = _cursor.getColumnIndexOrThrow("commands");
            // The result stays null when no source is selected, so callers must handle null.
            Source _result = null;
            if (_cursor.moveToFirst()) {
                ComponentName _tmpComponentName = ComponentNameTypeConverter.toComponentName(_cursor.getString(_cursorIndexOfComponentName));
                _result = new Source(_tmpComponentName);
                // Booleans are stored as integers, and any nonzero value reads as true.
                _result.selected = _cursor.getInt(_cursorIndexOfSelected) != 0;
                _result.label = _cursor.getString(_cursorIndexOfLabel);
                _result.defaultDescription = _cursor.getString(_cursorIndexOfDefaultDescription);
                _result.description = _cursor.getString(_cursorIndexOfDescription);
                _result.color = _cursor.getInt(_cursorIndexOfColor);
                _result.targetSdkVersion = _cursor.getInt(_cursorIndexOfTargetSdkVersion);
                _result.settingsActivity = ComponentNameTypeConverter.toComponentName(_cursor.getString(_cursorIndexOfSettingsActivity));
                _result.setupActivity = ComponentNameTypeConverter.toComponentName(_cursor.getString(_cursorIndexOfSetupActivity));
                _result.wantsNetworkAvailable = _cursor.getInt(_cursorIndexOfWantsNetworkAvailable) != 0;
                _result.supportsNextArtwork = _cursor.getInt(_cursorIndexOfSupportsNextArtwork) != 0;
                // The commands column is stored as one string and converted back to a list of user
                // commands.
                _result.commands = UserCommandTypeConverter.toUserCommands(_cursor.getString(_cursorIndexOfCommands));
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released. Both happen even if a
            // converter throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final LiveData getAllSources() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sources", 0);
        return new SourceDao_Impl$4(this, this.__db.getQueryExecutor(), _statement).getLiveData();
    }

    @Override
    public final ArrayList getAllSourcesList() {
        ArrayList result;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sources", 0);
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfComponentName = _cursor.getColumnIndexOrThrow("component_name");
            int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");
            int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
            int _cursorIndexOfDefaultDescription = _cursor.getColumnIndexOrThrow("defaultDescription");
            int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
            int _cursorIndexOfTargetSdkVersion = _cursor.getColumnIndexOrThrow("targetSdkVersion");
            int _cursorIndexOfSettingsActivity = _cursor.getColumnIndexOrThrow("settingsActivity");
            int _cursorIndexOfSetupActivity = _cursor.getColumnIndexOrThrow("setupActivity");
            int _cursorIndexOfWantsNetworkAvailable = _cursor.getColumnIndexOrThrow("wantsNetworkAvailable");
            int _cursorIndexOfSupportsNextArtwork = _cursor.getColumnIndexOrThrow("supportsNextArtwork");
            int _cursorIndexOfCommands = _cursor.getColumnIndexOrThrow("commands");
            // getCount is used only to presize the list. The loop relies on the cursor starting
            // before the first row.
            result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                ComponentName _tmpComponentName = ComponentNameTypeConverter.toComponentName(_cursor.getString(_cursorIndexOfComponentName));
                Source _item = new Source(_tmpComponentName);
                _item.selected = _cursor.getInt(_cursorIndexOfSelected) != 0;
                _item.label = _cursor.getString(_cursorIndexOfLabel);
                _item.defaultDescription = _cursor.getString(_cursorIndexOfDefaultDescription);
                _item.description = _cursor.getString(_cursorIndexOfDescription);
                _item.color = _cursor.getInt(_cursorIndexOfColor);
                _item.targetSdkVersion = _cursor.getInt(_cursorIndexOfTargetSdkVersion);
                _item.settingsActivity = ComponentNameTypeConverter.toComponentName(_cursor.getString(_cursorIndexOfSettingsActivity));
                _item.setupActivity = ComponentNameTypeConverter.toComponentName(_cursor.getString(_cursorIndexOfSetupActivity));
                _item.wantsNetworkAvailable = _cursor.getInt(_cursorIndexOfWantsNetworkAvailable) != 0;
                _item.supportsNextArtwork = _cursor.getInt(_cursorIndexOfSupportsNextArtwork) != 0;
                _item.commands = UserCommandTypeConverter.toUserCommands(_cursor.getString(_cursorIndexOfCommands));
                result.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return result;
    }

    @Override
    public final void deleteByComponentNames(ComponentName[] componentName) {
        // Builds IN (?,?,...) with one placeholder per element. For example, 3 names give IN
        // (?,?,?). An empty array yields IN (), which SQLite rejects.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("DELETE FROM sources WHERE component_name IN (");
        StringUtil.appendPlaceholders(_stringBuilder, componentName.length);
        _stringBuilder.append(")");
        SupportSQLiteStatement _stmt = this.__db.compileStatement(_stringBuilder.toString());
        // SQLite bind indexes are 1-based.
        int _argIndex = 1;
        for (ComponentName _item : componentName) {
            String name = ComponentNameTypeConverter.fromComponentName(_item);
            // A name that converts to null is bound as NULL. component_name IN (NULL) never
            // matches, so that entry deletes nothing.
            if (name == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, name);
            }
            _argIndex++;
        }
        // Binding happens outside the transaction. Only the execution is wrapped, so the bulk
        // delete commits or rolls back as a whole.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final ArrayList getAllComponentNames() {
        ArrayList _result;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT component_name FROM sources", 0);
        Cursor _cursor = this.__db.query(_statement);
        try {
            // Only one column is selected, so index 0 is always component_name.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                ComponentName _item = ComponentNameTypeConverter.toComponentName(_cursor.getString(0));
                _result.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public final LiveData getNetworkAvailableSourcesLive() {
        // Rows must be both selected and flagged wantsNetworkAvailable. The result has no ORDER
        // BY, so its order is unspecified.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sources WHERE selected=1 AND wantsNetworkAvailable=1", 0);
        return new SourceDao_Impl$6(this, this.__db.getQueryExecutor(), _statement).getLiveData();
    }

    @Override
    public final Source findByComponentName(ComponentName componentName) {
        // The pool is asked for one bind argument, matching the single "?" in the query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sources WHERE component_name = ?", 1);
        String name = ComponentNameTypeConverter.fromComponentName(componentName);
        // A null name is bound as NULL. "component_name = NULL" is never true in SQL, so a null
        // lookup always returns null.
        if (name == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, name);
        }
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfComponentName = _cursor.getColumnIndexOrThrow("component_name");
            int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");
            int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
            int _cursorIndexOfDefaultDescription = _cursor.getColumnIndexOrThrow("defaultDescription");
            int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
            int _cursorIndexOfTargetSdkVersion = _cursor.getColumnIndexOrThrow("targetSdkVersion");
            int _cursorIndexOfSettingsActivity = _cursor.getColumnIndexOrThrow("settingsActivity");
            int _cursorIndexOfSetupActivity = _cursor.getColumnIndexOrThrow("setupActivity");
            int _cursorIndexOfWantsNetworkAvailable = _cursor.getColumnIndexOrThrow("wantsNetworkAvailable");
            int _cursorIndexOfSupportsNextArtwork = _cursor.getColumnIndexOrThrow("supportsNextArtwork");
            int _cursorIndexOfCommands = _cursor.getColumnIndexOrThrow("commands");
            Source _result = null;
            if (_cursor.moveToFirst()) {
                ComponentName _tmpComponentName = ComponentNameTypeConverter.toComponentName(_cursor.getString(_cursorIndexOfComponentName));
                _result = new Source(_tmpComponentName);
                _result.selected = _cursor.getInt(_cursorIndexOfSelected) != 0;
                _result.label = _cursor.getString(_cursorIndexOfLabel);
                _result.defaultDescription = _cursor.getString(_cursorIndexOfDefaultDescription);
                _result.description = _cursor.getString(_cursorIndexOfDescription);
                _result.color = _cursor.getInt(_cursorIndexOfColor);
                _result.targetSdkVersion = _cursor.getInt(_cursorIndexOfTargetSdkVersion);
                _result.settingsActivity = ComponentNameTypeConverter.toComponentName(_cursor.getString(_cursorIndexOfSettingsActivity));
                _result.setupActivity = ComponentNameTypeConverter.toComponentName(_cursor.getString(_cursorIndexOfSetupActivity));
                _result.wantsNetworkAvailable = _cursor.getInt(_cursorIndexOfWantsNetworkAvailable) != 0;
                _result.supportsNextArtwork = _cursor.getInt(_cursorIndexOfSupportsNextArtwork) != 0;
                _result.commands = UserCommandTypeConverter.toUserCommands(_cursor.getString(_cursorIndexOfCommands));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
