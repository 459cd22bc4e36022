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
 * Computable live data backing getNetworkAvailableSourcesLive: a list of selected sources that
 * want network access.
 */
class SourceDao_Impl$6 extends ComputableLiveData {
    public InvalidationTracker.Observer observer;
    public final RoomSQLiteQuery statement;
    public final SourceDao_Impl sourceDao;

    public SourceDao_Impl$6(SourceDao_Impl sourceDao, Executor executor, RoomSQLiteQuery statement) {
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
            this.observer = new SourceDao_Impl$6$1(this);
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
            // When no rows match, the result is an empty list, not null.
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
            // The cursor is closed on every path. The pooled query stays open for the next
            // recompute.
            cursor.close();
        }
        return arrayList;
    }

    @Override
    public final void finalize() {
        // Returns the pooled query when the live object is garbage collected.
        this.statement.release();
    }
}
