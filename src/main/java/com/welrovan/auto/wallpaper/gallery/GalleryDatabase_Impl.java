/*
 * Provides the Room database for the gallery at schema version 1, with two tables, chosen_photos
 * and metadata_cache, each holding a unique index on uri. The open helper built in
 * createOpenHelper runs createAllTables for a new file and onValidateSchema to check existing
 * tables. Its onOpen stores the connection and starts the invalidation tracker. Each data-access
 * object is built once, on first request, and shares this database instance.
 */
package com.welrovan.auto.wallpaper.gallery;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class GalleryDatabase_Impl extends GalleryDatabase {

    /**
     * Cached DAO instances start null; volatile lets a thread reading them outside the lock see a
     * fully built object.
     */
    public volatile ChosenPhotoDao_Impl chosenPhotoDao;
    public volatile MetadataDao_Impl metadataDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Only writes to these two tables notify observers, so a new table must be listed here too
        // or queries on it will not refresh.
        return new InvalidationTracker(this, "chosen_photos", "metadata_cache");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 is the schema version; the first hash must equal the identity_hash row written in
        // createAllTables, which Room compares when the file is opened.
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            final GalleryDatabase_Impl database = GalleryDatabase_Impl.this;

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // Stores the live connection before the tracker starts, since the tracker and DAOs
                // work through this database instance.
                database.mDatabase = db;
                database.internalInitInvalidationTracker(db);
            }

            // Compares the existing tables with the expected schema and reports any mismatch
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap columns = new HashMap<>(3);
                // Column arguments are name, type, not-null flag, primary-key position (1 for _id,
                // 0 otherwise), default value and origin; they must match the CREATE TABLE
                // statements in createAllTables exactly or validation fails.
                columns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 0));
                columns.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, 0));
                columns.put("is_tree_uri", new TableInfo.Column("is_tree_uri", "INTEGER", true, 0, null, 0));
                HashSet foreignKeys = new HashSet<>(0);
                HashSet indices = new HashSet<>(1);
                indices.add(new TableInfo.Index("index_chosen_photos_uri", true, Arrays.asList(new String[]{"uri"})));
                TableInfo expected = new TableInfo("chosen_photos", columns, foreignKeys, indices);
                TableInfo existing = TableInfo.read(db, "chosen_photos");
                // metadata_cache is read only after chosen_photos matches, so a failure message
                // names just the first table that differs.
                if (expected.equals(existing)) {
                    HashMap metadataColumns = new HashMap<>(4);
                    metadataColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 0));
                    metadataColumns.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, 0));
                    // datetime and location pass false for not-null, matching the columns declared
                    // without NOT NULL below.
                    metadataColumns.put("datetime", new TableInfo.Column("datetime", "INTEGER", false, 0, null, 0));
                    metadataColumns.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 0));
                    HashSet metadataForeignKeys = new HashSet<>(0);
                    HashSet metadataIndices = new HashSet<>(1);
                    metadataIndices.add(new TableInfo.Index("index_metadata_cache_uri", true, Arrays.asList(new String[]{"uri"})));
                    TableInfo expectedMetadata = new TableInfo("metadata_cache", metadataColumns, metadataForeignKeys, metadataIndices);
                    TableInfo existingMetadata = TableInfo.read(db, "metadata_cache");
                    if (expectedMetadata.equals(existingMetadata)) {
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                    return new RoomOpenHelper.ValidationResult(false, "Migration didn't properly handle metadata_cache(com.welrovan.auto.wallpaper.gallery.Metadata).\n Expected:\n"
                            + expectedMetadata + "\n Found:\n" + existingMetadata);
                }
                return new RoomOpenHelper.ValidationResult(false, "Migration didn't properly handle chosen_photos(com.welrovan.auto.wallpaper.gallery.ChosenPhoto).\n Expected:\n"
                        + expected + "\n Found:\n" + existing);
            }

            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                SupportSQLiteDatabase sqlDb = db;
                sqlDb.execSQL("CREATE TABLE IF NOT EXISTS `chosen_photos` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uri` TEXT NOT NULL, `is_tree_uri` INTEGER NOT NULL)");
                // A second row whose uri equals an existing one violates this index and the insert
                // fails.
                sqlDb.execSQL("CREATE UNIQUE INDEX `index_chosen_photos_uri` ON `chosen_photos` (`uri`)");
                sqlDb.execSQL("CREATE TABLE IF NOT EXISTS `metadata_cache` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uri` TEXT NOT NULL, `datetime` INTEGER, `location` TEXT)");
                sqlDb.execSQL("CREATE UNIQUE INDEX `index_metadata_cache_uri` ON `metadata_cache` (`uri`)");
                // The master table holds one row, id 42, whose hash is checked against the
                // helper's identity hash when the file is reopened.
                sqlDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sqlDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"591bae162b18b21f88ae807552cf255b\")");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                SupportSQLiteDatabase sqlDb = db;
                // Only the two entity tables are dropped; room_master_table is left in place.
                sqlDb.execSQL("DROP TABLE IF EXISTS `chosen_photos`");
                sqlDb.execSQL("DROP TABLE IF EXISTS `metadata_cache`");
            }
        }, "591bae162b18b21f88ae807552cf255b", "ad83af959f44d71e1ed01d3f18be8cf6");
        Context context = config.context;
        String name = config.name;
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, name, openCallback, false, false);
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final void clearAllTables() {
        // Deletes rows but keeps tables and indexes; with AUTOINCREMENT the sqlite_sequence
        // counters survive, so new ids continue past the old maximum.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM `chosen_photos`");
        db.execSQL("DELETE FROM `metadata_cache`");
    }

    @Override
    public final ChosenPhotoDao chosenPhotoDao() {
        // Double-checked locking: the unlocked read returns quickly once the field is set, and the
        // second check inside the lock stops two threads that both saw null from building two
        // instances.
        if (this.chosenPhotoDao != null) {
            return this.chosenPhotoDao;
        }
        synchronized (this) {
            if (this.chosenPhotoDao == null) {
                this.chosenPhotoDao = new ChosenPhotoDao_Impl(this);
            }
            return this.chosenPhotoDao;
        }
    }

    @Override
    public final MetadataDao metadataDao() {
        // Same lazy pattern as chosenPhotoDao, locking on this database instance as well.
        if (this.metadataDao != null) {
            return this.metadataDao;
        }
        synchronized (this) {
            if (this.metadataDao == null) {
                this.metadataDao = new MetadataDao_Impl(this);
            }
            return this.metadataDao;
        }
    }
}
