package com.welrovan.auto.wallpaper.room;

import com.welrovan.auto.wallpaper.room.converter.ComponentNameTypeConverter;

import unnamed.AbstractTransaction;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Deletion adapter keyed only by component_name.
 */
class SourceDao_Impl$2 extends AbstractTransaction {
    public SourceDao_Impl$2(RoomDatabase database) {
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
            // Binding NULL here matches no row, so the delete affects zero rows.
            statement.bindNull(1);
        } else {
            statement.bindString(1, componentName);
        }
    }
}
