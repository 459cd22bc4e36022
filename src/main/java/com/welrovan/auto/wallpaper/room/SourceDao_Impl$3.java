package com.welrovan.auto.wallpaper.room;

import android.content.ComponentName;

import com.welrovan.auto.wallpaper.room.converter.ComponentNameTypeConverter;
import com.welrovan.auto.wallpaper.room.converter.UserCommandTypeConverter;

import unnamed.AbstractTransaction;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Update adapter. It binds twelve SET values and then the key for the WHERE clause as argument 13.
 */
class SourceDao_Impl$3 extends AbstractTransaction {
    public SourceDao_Impl$3(RoomDatabase database) {
        super(database, 0);
    }

    @Override
    public final String createQuery() {
        // component_name is both updated and used as the key. Since both come from the same field,
        // the key itself never changes through this statement.
        return "UPDATE OR ABORT `sources` SET `component_name` = ?,`selected` = ?,`label` = ?,`defaultDescription` = ?,`description` = ?,`color` = ?,`targetSdkVersion` = ?,`settingsActivity` = ?,`setupActivity` = ?,`wantsNetworkAvailable` = ?,`supportsNextArtwork` = ?,`commands` = ? WHERE `component_name` = ?";
    }

    @Override
    public final void writeInto(SupportSQLiteStatement statement, Object obj) {
        Source source = (Source) obj;
        ComponentName componentName = source.componentName;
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
        // Same positional layout as the insert adapter. Adding a column means updating both
        // adapters and the WHERE index.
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
