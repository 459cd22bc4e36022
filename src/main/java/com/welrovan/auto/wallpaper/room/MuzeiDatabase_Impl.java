/*
 * Supplies the database's open helper, invalidation tracker and DAO instances. When the file is
 * first created, createAllTables builds both tables and records the identity hash; onOpen then
 * hands the opened database to Room and starts the invalidation tracker, which watches the two
 * tables by name. The DAO accessors each create their implementation once and return that same
 * object afterwards.
 */
package com.welrovan.auto.wallpaper.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * MuzeiDatabase as Room's generated code would build it: the sources and Artwork tables, version 1.
 */
public final class MuzeiDatabase_Impl extends MuzeiDatabase {
    /**
     * Identity hash written into room_master_table and given to RoomOpenHelper, which compares it
     * on open with the stored value.
     */
    private static final String IDENTITY = "3c1e0c5a6d2f4b8e9a7f1d2c3b4a5e6f";
    /**
     * volatile together with the synchronized accessors makes each DAO created at most once and
     * visible to every thread.
     */
    public volatile SourceDao_Impl sourceDao;
    public volatile ArtworkDao_Impl artworkDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1; the delegate's createAllTables runs only when the database file is
        // new.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `sources` (`component_name` TEXT NOT NULL, `selected` INTEGER NOT NULL, `label` TEXT, `defaultDescription` TEXT, `description` TEXT, `color` INTEGER NOT NULL, `targetSdkVersion` INTEGER NOT NULL, `settingsActivity` TEXT, `setupActivity` TEXT, `wantsNetworkAvailable` INTEGER NOT NULL, `supportsNextArtwork` INTEGER NOT NULL, `commands` TEXT, PRIMARY KEY(`component_name`))");
                // The AUTOINCREMENT key is what lets the insert adapter's NULL id produce a fresh
                // id that is never reused.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Artwork` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sourceComponentName` TEXT, `imageUri` TEXT, `title` TEXT, `byline` TEXT, `attribution` TEXT, `token` TEXT, `metaFont` TEXT, `date_added` INTEGER NOT NULL, `viewIntent` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `sources`");
                db.execSQL("DROP TABLE IF EXISTS `Artwork`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY, IDENTITY);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only writes to these two tables are tracked and reported to registered observers.
        return new InvalidationTracker(this, "sources", "Artwork");
    }

    @Override
    public void clearAllTables() {
        // Empties both tables but keeps their schemas and room_master_table.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM `sources`");
        db.execSQL("DELETE FROM `Artwork`");
    }

    @Override
    public SourceDao sourceDao() {
        synchronized (this) {
            if (sourceDao == null) {
                sourceDao = new SourceDao_Impl(this);
            }
            return sourceDao;
        }
    }

    @Override
    public ArtworkDao artworkDao() {
        // Locks on the database instance, the same lock sourceDao uses, so the two accessors never
        // build DAOs at the same time.
        synchronized (this) {
            if (artworkDao == null) {
                artworkDao = new ArtworkDao_Impl(this);
            }
            return artworkDao;
        }
    }
}
