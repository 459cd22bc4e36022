package com.welrovan.auto.wallpaper.room;

import android.database.Cursor;

import com.welrovan.auto.wallpaper.room.converter.ComponentNameTypeConverter;
import com.welrovan.auto.wallpaper.room.converter.UserCommandTypeConverter;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import androidx.room.RoomDatabase;
import androidx.lifecycle.ComputableLiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.InvalidationTracker;

/**
 * Computable live data backing getAllSources. compute runs on the executor passed in, off the
 * caller's thread.
 */
class SourceDao_Impl$4 extends ComputableLiveData {
    public InvalidationTracker.Observer observer;
    public final RoomSQLiteQuery statement;
    public final SourceDao_Impl sourceDao;

    public SourceDao_Impl$4(SourceDao_Impl sourceDao, Executor executor, RoomSQLiteQuery statement) {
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
            this.observer = new SourceDao_Impl$4$1(this);
            database.getInvalidationTracker().addWeakObserver(this.observer);
        }
        // The query stays owned by this object across recomputes, so it is not released after each
        // run. Only the cursor is closed.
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
            // An empty table gives an empty list. The list is never null.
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
            // Closing the cursor in the finally block frees it even if a type converter throws
            // partway through the rows.
            cursor.close();
        }
        return arrayList;
    }

    @Override
    public final void finalize() {
        // The pooled query goes back to the pool only when this object is garbage collected.
        this.statement.release();
    }
}
