package com.welrovan.auto.wallpaper.room;

import android.database.Cursor;

import com.welrovan.auto.wallpaper.room.converter.ComponentNameTypeConverter;
import com.welrovan.auto.wallpaper.room.converter.UserCommandTypeConverter;

import java.util.concurrent.Executor;

import androidx.room.RoomDatabase;
import androidx.lifecycle.ComputableLiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.InvalidationTracker;

/**
 * Computable live data backing getSelectedSourcesLive. It yields a single Source, or null when
 * nothing is selected.
 */
class SourceDao_Impl$5 extends ComputableLiveData {
    public InvalidationTracker.Observer observer;
    public final RoomSQLiteQuery statement;
    public final SourceDao_Impl sourceDao;

    public SourceDao_Impl$5(SourceDao_Impl sourceDao, Executor executor, RoomSQLiteQuery statement) {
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
            this.observer = new SourceDao_Impl$5$1(this);
            database.getInvalidationTracker().addWeakObserver(this.observer);
        }
        // Reuses the same pooled query on every recompute. Its ORDER BY component_name picks the
        // first selected row deterministically.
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
            // Only the first row is mapped, and any other selected rows are ignored.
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
                // A null value means no source is selected, and observers receive that null.
                source = null;
            }
            return source;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Releases the pooled query only at garbage collection, because every recompute still
        // needs it.
        this.statement.release();
    }
}
