/*
 * Implements the SourceDao contract on a Room database for the sources table, turning each row
 * into a Source object and back. Writes go through three adapter objects built once in the
 * constructor. Each adapter supplies one SQL statement and a writeInto method that copies Source
 * fields into its parameters, and every write runs inside a database transaction. One-shot reads
 * run a pooled query on the calling thread, then close the cursor and release the query before
 * returning. Live reads wrap the query in a ComputableLiveData subclass that re-runs it on the
 * database's query executor whenever an InvalidationTracker observer reports a change to the
 * sources table.
 */
package com.welrovan.auto.wallpaper.room;

import android.content.ComponentName;
import android.database.Cursor;

import com.welrovan.auto.wallpaper.room.converter.ComponentNameTypeConverter;
import com.welrovan.auto.wallpaper.room.converter.UserCommandTypeConverter;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Executor;

import unnamed.AbstractTransaction;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.lifecycle.LiveData;
import androidx.room.util.StringUtil;
import androidx.room.RoomDatabase;
import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;

public final class SourceDao_Impl implements SourceDao {
    /**
     * Shared database handle: the write methods use it for transactions, and the live-data classes
     * reach it through their sourceDao field to run their queries.
     */
    public final MuzeiDatabase_Impl __db;
    /**
     * Each adapter pairs one SQL statement with a binder for Source fields and is reused by every
     * call to the matching write method.
     */
    public final AbstractTransaction __deletionAdapterOfSource;
    public final AbstractTransaction __insertionAdapterOfSource;
    public final AbstractTransaction __updateAdapterOfSource;

    /**
     * All three adapters are created here and reused, so the DAO must be built with the database
     * it will write to.
     */
    public SourceDao_Impl(MuzeiDatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfSource = new InsertAdapter(__db);
        this.__deletionAdapterOfSource = new DeleteAdapter(__db);
        this.__updateAdapterOfSource = new UpdateAdapter(__db);
    }

    @Override
    public final void insert(Source source) {
        // If binding or executeInsert throws, for example on a constraint conflict under OR ABORT,
        // setTransactionSuccessful is skipped and endTransaction rolls the transaction back.
        this.__db.beginTransaction();
        try {
            AbstractTransaction adapter = this.__insertionAdapterOfSource;
            // The statement taken from the adapter is handed back in the inner finally, so it is
            // returned even when binding or the insert fails.
            SupportSQLiteStatement _stmt = adapter.acquire();
            try {
                adapter.writeInto(_stmt, source);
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
            // Passes the source to the update adapter, whose writeInto below binds the new values
            // and the component name used to find the row.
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
            // The delete adapter binds only the component name, so the other fields of the passed
            // Source do not affect which row is removed.
            this.__deletionAdapterOfSource.handle(source);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final LiveData getSelectedSourcesLive() {
        // The query is not released here: the LiveData keeps it to re-run on every recomputation
        // and releases it only in its finalize method.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sources WHERE selected=1 ORDER BY component_name", 0);
        return new SelectedSourceLiveData(this, this.__db.getQueryExecutor(), _statement).getLiveData();
    }

    @Override
    public final Source getSelectedSource() {
        // The ORDER BY makes the choice stable when several rows are selected. With selected rows
        // named "b/.Y" and "a/.X", the cursor yields "a/.X" first and only that row is read; with
        // no selected row the method returns null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sources WHERE selected=1 ORDER BY component_name", 0);
        Cursor _cursor = this.__db.query(_statement);
        try {
            // Columns are found by name, so the table's column order does not matter, but a
            // missing column makes getColumnIndexOrThrow throw.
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
            // moveToFirst returns false on an empty result, leaving _result null.
            if (_cursor.moveToFirst()) {
                ComponentName _tmpComponentName = ComponentNameTypeConverter.toComponentName(_cursor.getString(_cursorIndexOfComponentName));
                _result = new Source(_tmpComponentName);
                // Booleans are stored as integers; any non-zero value reads as true, matching the
                // 1 or 0 the adapters write.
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
            // Both run in finally so a failure while mapping the row still closes the cursor and
            // returns the query to Room's pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final LiveData getAllSources() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sources", 0);
        return new AllSourcesLiveData(this, this.__db.getQueryExecutor(), _statement).getLiveData();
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
            // The row count only sets the initial capacity; the list grows with each add below.
            result = new ArrayList<>(_cursor.getCount());
            // A fresh cursor starts before the first row, so moveToNext visits every row exactly
            // once.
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
        // The SQL text is built at runtime because the number of placeholders depends on the
        // array. Three names give "DELETE FROM sources WHERE component_name IN (?,?,?)".
        StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("DELETE FROM sources WHERE component_name IN (");
        StringUtil.appendPlaceholders(_stringBuilder, componentName.length);
        _stringBuilder.append(")");
        // The statement is compiled and bound before the transaction begins; only the execution
        // runs inside it.
        SupportSQLiteStatement _stmt = this.__db.compileStatement(_stringBuilder.toString());
        // SQLite parameter indexes start at 1, so the first name binds to position 1 and the last
        // to componentName.length.
        int _argIndex = 1;
        for (ComponentName _item : componentName) {
            String name = ComponentNameTypeConverter.fromComponentName(_item);
            if (name == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, name);
            }
            _argIndex++;
        }
        this.__db.beginTransaction();
        try {
            // The count of deleted rows is ignored. An empty array produces an empty IN list,
            // which SQLite accepts and which matches no rows.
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
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Only one column is selected, so it is read by position 0 instead of by name.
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
        // Both flags must equal 1 for a row to be included. With no ORDER BY clause, the order of
        // the returned sources is not fixed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sources WHERE selected=1 AND wantsNetworkAvailable=1", 0);
        return new NetworkSourcesLiveData(this, this.__db.getQueryExecutor(), _statement).getLiveData();
    }

    @Override
    public final Source findByComponentName(ComponentName componentName) {
        // The second argument to acquire is the number of bind arguments, here the single
        // placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sources WHERE component_name = ?", 1);
        String name = ComponentNameTypeConverter.fromComponentName(componentName);
        // If the converter yields null, NULL is bound, and "component_name = NULL" is never true
        // in SQL, so the lookup returns null.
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
            // Only the first matching row is mapped; null is returned when nothing matches.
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

    /**
     * Binds every Source field into the INSERT statement below, in the order of its column list.
     */
    static class InsertAdapter extends AbstractTransaction {
        public InsertAdapter(RoomDatabase database) {
            super(database, 0);
        }

        @Override
        public final String createQuery() {
            // Under OR ABORT a constraint violation aborts only this statement, undoing its
            // changes, and throws; insert then rolls back its transaction.
            return "INSERT OR ABORT INTO `sources`(`component_name`,`selected`,`label`,`defaultDescription`,`description`,`color`,`targetSdkVersion`,`settingsActivity`,`setupActivity`,`wantsNetworkAvailable`,`supportsNextArtwork`,`commands`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public final void writeInto(SupportSQLiteStatement statement, Object obj) {
            Source source = (Source) obj;
            String componentName = ComponentNameTypeConverter.fromComponentName(source.componentName);
            if (componentName == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, componentName);
            }
            // Booleans are written as 1 or 0, which the read paths turn back into booleans with
            // "!= 0".
            statement.bindLong(2, source.selected ? 1L : 0L);
            String label = source.label;
            if (label == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, label);
            }
            String defaultDescription = source.defaultDescription;
            if (defaultDescription == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, defaultDescription);
            }
            String description = source.description;
            if (description == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, description);
            }
            // The int color is widened to long for binding; getInt on read returns the same value,
            // including negative ones such as -16777216.
            statement.bindLong(6, source.color);
            statement.bindLong(7, source.targetSdkVersion);
            String settingsActivity = ComponentNameTypeConverter.fromComponentName(source.settingsActivity);
            if (settingsActivity == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, settingsActivity);
            }
            String setupActivity = ComponentNameTypeConverter.fromComponentName(source.setupActivity);
            if (setupActivity == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, setupActivity);
            }
            statement.bindLong(10, source.wantsNetworkAvailable ? 1L : 0L);
            statement.bindLong(11, source.supportsNextArtwork ? 1L : 0L);
            // The whole commands collection is stored as one string column and rebuilt by
            // toUserCommands on read.
            String commands = UserCommandTypeConverter.fromUserCommands(source.commands);
            if (commands == null) {
                statement.bindNull(12);
            } else {
                statement.bindString(12, commands);
            }
        }
    }

    /**
     * Binds only the key column, since the DELETE matches rows by component name alone.
     */
    static class DeleteAdapter extends AbstractTransaction {
        public DeleteAdapter(RoomDatabase database) {
            super(database, 0);
        }

        @Override
        public final String createQuery() {
            return "DELETE FROM `sources` WHERE `component_name` = ?";
        }

        @Override
        public final void writeInto(SupportSQLiteStatement statement, Object obj) {
            String componentName = ComponentNameTypeConverter.fromComponentName(((Source) obj).componentName);
            if (componentName == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, componentName);
            }
        }
    }

    /**
     * Binds the 13 parameters of the UPDATE below: 12 SET values in column order, then the
     * component name for the WHERE clause.
     */
    static class UpdateAdapter extends AbstractTransaction {
        public UpdateAdapter(RoomDatabase database) {
            super(database, 0);
        }

        @Override
        public final String createQuery() {
            return "UPDATE OR ABORT `sources` SET `component_name` = ?,`selected` = ?,`label` = ?,`defaultDescription` = ?,`description` = ?,`color` = ?,`targetSdkVersion` = ?,`settingsActivity` = ?,`setupActivity` = ?,`wantsNetworkAvailable` = ?,`supportsNextArtwork` = ?,`commands` = ? WHERE `component_name` = ?";
        }

        @Override
        public final void writeInto(SupportSQLiteStatement statement, Object obj) {
            Source source = (Source) obj;
            ComponentName componentName = source.componentName;
            // Parameters 1 and 13 both come from this same componentName, so an update can never
            // change a row's key; it rewrites the other columns of the row with that name.
            String name = ComponentNameTypeConverter.fromComponentName(componentName);
            if (name == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, name);
            }
            statement.bindLong(2, source.selected ? 1L : 0L);
            String label = source.label;
            if (label == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, label);
            }
            String defaultDescription = source.defaultDescription;
            if (defaultDescription == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, defaultDescription);
            }
            String description = source.description;
            if (description == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, description);
            }
            // Same positions and conversions as the insert adapter, so a row written by either
            // adapter reads back the same way.
            statement.bindLong(6, source.color);
            statement.bindLong(7, source.targetSdkVersion);
            String settingsActivity = ComponentNameTypeConverter.fromComponentName(source.settingsActivity);
            if (settingsActivity == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, settingsActivity);
            }
            String setupActivity = ComponentNameTypeConverter.fromComponentName(source.setupActivity);
            if (setupActivity == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, setupActivity);
            }
            statement.bindLong(10, source.wantsNetworkAvailable ? 1L : 0L);
            statement.bindLong(11, source.supportsNextArtwork ? 1L : 0L);
            String commands = UserCommandTypeConverter.fromUserCommands(source.commands);
            if (commands == null) {
                statement.bindNull(12);
            } else {
                statement.bindString(12, commands);
            }
            // The WHERE clause matches on the same component name.
            String whereName = ComponentNameTypeConverter.fromComponentName(componentName);
            if (whereName == null) {
                statement.bindNull(13);
            } else {
                statement.bindString(13, whereName);
            }
        }
    }

    /**
     * LiveData of the full list of sources; compute runs the SELECT on the executor passed in and
     * produces a new ArrayList on each run.
     */
    static class AllSourcesLiveData extends ComputableLiveData {
        /**
         * Created lazily on the first compute. This field holds the only strong reference, because
         * the tracker keeps the observer through a weak reference.
         */
        public InvalidationTracker.Observer observer;
        public final RoomSQLiteQuery statement;
        public final SourceDao_Impl sourceDao;

        public AllSourcesLiveData(SourceDao_Impl sourceDao, Executor executor, RoomSQLiteQuery statement) {
            super(executor);
            this.statement = statement;
            this.sourceDao = sourceDao;
        }

        @Override
        public final Object compute() {
            ArrayList arrayList;
            RoomDatabase database = this.sourceDao.__db;
            // Register once so later changes to the table recompute the result.
            if (this.observer == null) {
                this.observer = new AllSourcesInvalidationObserver(this);
                // A weak registration lets the observer be collected along with this LiveData
                // instead of being kept alive by the tracker.
                database.getInvalidationTracker().addWeakObserver(this.observer);
            }
            // The same pooled query is re-run on every recomputation, which is why it is not
            // released after use.
            Cursor cursor = database.query(this.statement);
            try {
                int componentNameIndex = cursor.getColumnIndexOrThrow("component_name");
                int selectedIndex = cursor.getColumnIndexOrThrow("selected");
                int labelIndex = cursor.getColumnIndexOrThrow("label");
                int defaultDescriptionIndex = cursor.getColumnIndexOrThrow("defaultDescription");
                int descriptionIndex = cursor.getColumnIndexOrThrow("description");
                int colorIndex = cursor.getColumnIndexOrThrow("color");
                int targetSdkVersionIndex = cursor.getColumnIndexOrThrow("targetSdkVersion");
                int settingsActivityIndex = cursor.getColumnIndexOrThrow("settingsActivity");
                int setupActivityIndex = cursor.getColumnIndexOrThrow("setupActivity");
                int wantsNetworkAvailableIndex = cursor.getColumnIndexOrThrow("wantsNetworkAvailable");
                int supportsNextArtworkIndex = cursor.getColumnIndexOrThrow("supportsNextArtwork");
                int commandsIndex = cursor.getColumnIndexOrThrow("commands");
                arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    Source source = new Source(ComponentNameTypeConverter.toComponentName(cursor.getString(componentNameIndex)));
                    source.selected = cursor.getInt(selectedIndex) != 0;
                    source.label = cursor.getString(labelIndex);
                    source.defaultDescription = cursor.getString(defaultDescriptionIndex);
                    source.description = cursor.getString(descriptionIndex);
                    source.color = cursor.getInt(colorIndex);
                    source.targetSdkVersion = cursor.getInt(targetSdkVersionIndex);
                    source.settingsActivity = ComponentNameTypeConverter.toComponentName(cursor.getString(settingsActivityIndex));
                    source.setupActivity = ComponentNameTypeConverter.toComponentName(cursor.getString(setupActivityIndex));
                    source.wantsNetworkAvailable = cursor.getInt(wantsNetworkAvailableIndex) != 0;
                    source.supportsNextArtwork = cursor.getInt(supportsNextArtworkIndex) != 0;
                    source.commands = UserCommandTypeConverter.toUserCommands(cursor.getString(commandsIndex));
                    arrayList.add(source);
                }
            } finally {
                // Only the cursor is closed here; the query stays held for the next compute.
                cursor.close();
            }
            return arrayList;
        }

        @Override
        public final void finalize() {
            this.statement.release();
        }
    }

    /**
     * Connects table changes to the owning LiveData so its value is recomputed.
     */
    static class AllSourcesInvalidationObserver extends InvalidationTracker.Observer {
        public final AllSourcesLiveData owner;

        public AllSourcesInvalidationObserver(AllSourcesLiveData owner, String... tables) {
            // The constructor calls in this file pass no extra tables, so the observer watches
            // only the sources table.
            super("sources", tables);
            this.owner = owner;
        }

        @Override
        public final void onInvalidated(Set set) {
            this.owner.invalidate();
        }
    }

    /**
     * LiveData holding one Source, the first selected row by component name, or null when none is
     * selected.
     */
    static class SelectedSourceLiveData extends ComputableLiveData {
        public InvalidationTracker.Observer observer;
        public final RoomSQLiteQuery statement;
        public final SourceDao_Impl sourceDao;

        public SelectedSourceLiveData(SourceDao_Impl sourceDao, Executor executor, RoomSQLiteQuery statement) {
            super(executor);
            this.statement = statement;
            this.sourceDao = sourceDao;
        }

        @Override
        public final Object compute() {
            Source source;
            RoomDatabase database = this.sourceDao.__db;
            // Register once so later changes to the table recompute the result.
            if (this.observer == null) {
                this.observer = new SelectedSourceInvalidationObserver(this);
                database.getInvalidationTracker().addWeakObserver(this.observer);
            }
            Cursor cursor = database.query(this.statement);
            try {
                int componentNameIndex = cursor.getColumnIndexOrThrow("component_name");
                int selectedIndex = cursor.getColumnIndexOrThrow("selected");
                int labelIndex = cursor.getColumnIndexOrThrow("label");
                int defaultDescriptionIndex = cursor.getColumnIndexOrThrow("defaultDescription");
                int descriptionIndex = cursor.getColumnIndexOrThrow("description");
                int colorIndex = cursor.getColumnIndexOrThrow("color");
                int targetSdkVersionIndex = cursor.getColumnIndexOrThrow("targetSdkVersion");
                int settingsActivityIndex = cursor.getColumnIndexOrThrow("settingsActivity");
                int setupActivityIndex = cursor.getColumnIndexOrThrow("setupActivity");
                int wantsNetworkAvailableIndex = cursor.getColumnIndexOrThrow("wantsNetworkAvailable");
                int supportsNextArtworkIndex = cursor.getColumnIndexOrThrow("supportsNextArtwork");
                int commandsIndex = cursor.getColumnIndexOrThrow("commands");
                // An empty result yields null, so observers see null when no row is selected.
                if (cursor.moveToFirst()) {
                    Source selectedSource = new Source(ComponentNameTypeConverter.toComponentName(cursor.getString(componentNameIndex)));
                    selectedSource.selected = cursor.getInt(selectedIndex) != 0;
                    selectedSource.label = cursor.getString(labelIndex);
                    selectedSource.defaultDescription = cursor.getString(defaultDescriptionIndex);
                    selectedSource.description = cursor.getString(descriptionIndex);
                    selectedSource.color = cursor.getInt(colorIndex);
                    selectedSource.targetSdkVersion = cursor.getInt(targetSdkVersionIndex);
                    selectedSource.settingsActivity = ComponentNameTypeConverter.toComponentName(cursor.getString(settingsActivityIndex));
                    selectedSource.setupActivity = ComponentNameTypeConverter.toComponentName(cursor.getString(setupActivityIndex));
                    selectedSource.wantsNetworkAvailable = cursor.getInt(wantsNetworkAvailableIndex) != 0;
                    selectedSource.supportsNextArtwork = cursor.getInt(supportsNextArtworkIndex) != 0;
                    selectedSource.commands = UserCommandTypeConverter.toUserCommands(cursor.getString(commandsIndex));
                    source = selectedSource;
                } else {
                    source = null;
                }
                // Returning from inside try still runs the finally, so the cursor is closed on
                // every path.
                return source;
            } finally {
                cursor.close();
            }
        }

        @Override
        public final void finalize() {
            this.statement.release();
        }
    }

    /**
     * Recomputes the selected-source LiveData whenever the sources table changes, including
     * changes to rows that are not selected.
     */
    static class SelectedSourceInvalidationObserver extends InvalidationTracker.Observer {
        public final SelectedSourceLiveData owner;

        public SelectedSourceInvalidationObserver(SelectedSourceLiveData owner, String... tables) {
            super("sources", tables);
            this.owner = owner;
        }

        @Override
        public final void onInvalidated(Set set) {
            this.owner.invalidate();
        }
    }

    /**
     * LiveData listing selected sources whose wantsNetworkAvailable flag is set; the mapping
     * matches the all-sources list.
     */
    static class NetworkSourcesLiveData extends ComputableLiveData {
        public InvalidationTracker.Observer observer;
        public final RoomSQLiteQuery statement;
        public final SourceDao_Impl sourceDao;

        public NetworkSourcesLiveData(SourceDao_Impl sourceDao, Executor executor, RoomSQLiteQuery statement) {
            super(executor);
            this.statement = statement;
            this.sourceDao = sourceDao;
        }

        @Override
        public final Object compute() {
            ArrayList arrayList;
            RoomDatabase database = this.sourceDao.__db;
            // Register once so later changes to the table recompute the result.
            if (this.observer == null) {
                this.observer = new NetworkSourcesInvalidationObserver(this);
                database.getInvalidationTracker().addWeakObserver(this.observer);
            }
            Cursor cursor = database.query(this.statement);
            try {
                int componentNameIndex = cursor.getColumnIndexOrThrow("component_name");
                int selectedIndex = cursor.getColumnIndexOrThrow("selected");
                int labelIndex = cursor.getColumnIndexOrThrow("label");
                int defaultDescriptionIndex = cursor.getColumnIndexOrThrow("defaultDescription");
                int descriptionIndex = cursor.getColumnIndexOrThrow("description");
                int colorIndex = cursor.getColumnIndexOrThrow("color");
                int targetSdkVersionIndex = cursor.getColumnIndexOrThrow("targetSdkVersion");
                int settingsActivityIndex = cursor.getColumnIndexOrThrow("settingsActivity");
                int setupActivityIndex = cursor.getColumnIndexOrThrow("setupActivity");
                int wantsNetworkAvailableIndex = cursor.getColumnIndexOrThrow("wantsNetworkAvailable");
                int supportsNextArtworkIndex = cursor.getColumnIndexOrThrow("supportsNextArtwork");
                int commandsIndex = cursor.getColumnIndexOrThrow("commands");
                // An empty result still produces an empty list, not null, unlike the
                // selected-source LiveData.
                arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    Source source = new Source(ComponentNameTypeConverter.toComponentName(cursor.getString(componentNameIndex)));
                    source.selected = cursor.getInt(selectedIndex) != 0;
                    source.label = cursor.getString(labelIndex);
                    source.defaultDescription = cursor.getString(defaultDescriptionIndex);
                    source.description = cursor.getString(descriptionIndex);
                    source.color = cursor.getInt(colorIndex);
                    source.targetSdkVersion = cursor.getInt(targetSdkVersionIndex);
                    source.settingsActivity = ComponentNameTypeConverter.toComponentName(cursor.getString(settingsActivityIndex));
                    source.setupActivity = ComponentNameTypeConverter.toComponentName(cursor.getString(setupActivityIndex));
                    source.wantsNetworkAvailable = cursor.getInt(wantsNetworkAvailableIndex) != 0;
                    source.supportsNextArtwork = cursor.getInt(supportsNextArtworkIndex) != 0;
                    source.commands = UserCommandTypeConverter.toUserCommands(cursor.getString(commandsIndex));
                    arrayList.add(source);
                }
            } finally {
                cursor.close();
            }
            return arrayList;
        }

        @Override
        public final void finalize() {
            this.statement.release();
        }
    }

    /**
     * Its onInvalidated callback reacts to any change in the sources table, even one that leaves
     * the filtered result the same.
     */
    static class NetworkSourcesInvalidationObserver extends InvalidationTracker.Observer {
        public final NetworkSourcesLiveData owner;

        public NetworkSourcesInvalidationObserver(NetworkSourcesLiveData owner, String... tables) {
            super("sources", tables);
            this.owner = owner;
        }

        @Override
        public final void onInvalidated(Set set) {
            // Invalidating the owner makes it re-run its filtered query on the query executor.
            this.owner.invalidate();
        }
    }
}
