package com.welrovan.auto.wallpaper.room;

import com.welrovan.auto.wallpaper.room.converter.ComponentNameTypeConverter;
import com.welrovan.auto.wallpaper.room.converter.UserCommandTypeConverter;

import unnamed.AbstractTransaction;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Insertion adapter for a Source. The order of the twelve bound values must match the column list
 * in createQuery exactly.
 */
class SourceDao_Impl$1 extends AbstractTransaction {
    public SourceDao_Impl$1(RoomDatabase database) {
        super(database, 0);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a duplicate primary key fail the statement. The surrounding transaction
        // in insert then rolls back.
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
        // Booleans are bound as 1 or 0, which matches the selected=1 and wantsNetworkAvailable=1
        // filters in the queries.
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
        // color and targetSdkVersion are widened to long. No nullable branch is needed because
        // they are primitives.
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
    }
}
