/*
 * Serves the launcher's SQLite database "launcher.db" to the rest of the launcher as a
 * ContentProvider. The first path segment of each URI names the table, so Favorites and
 * WorkspaceScreens URIs map straight onto SQLiteDatabase query, insert, update and delete calls.
 * Cursors watch their URI, and writes notify it only when rows actually change. The static helpers
 * build the home-screen app list from the package manager and copy a prebuilt database out of the
 * assets; that copy must happen before DatabaseHelper first opens the file, because it does
 * nothing once the file exists.
 */
package com.torrovex.launcher;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;

/** The launcher's database of workspace items and pages, served under ProviderConfig.AUTHORITY. */
public class LauncherProvider extends ContentProvider {
    /**
     * Created in onCreate and shared by every call below; the database itself opens lazily on the
     * first getReadableDatabase or getWritableDatabase.
     */
    private DatabaseHelper mOpenHelper;

    @Override
    public boolean onCreate() {
        mOpenHelper = new DatabaseHelper(getContext());
        return true;
    }

    private static String table(Uri uri) {
        return uri.getPathSegments().get(0);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        Cursor cursor = mOpenHelper.getReadableDatabase().query(table(uri), projection, selection, args, null, null, sortOrder);
        // Registering the query URI lets the cursor's observers hear the notifyChange calls that
        // insert, update and delete make on that same URI.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = mOpenHelper.getWritableDatabase().insert(table(uri), null, values);
        // SQLiteDatabase.insert returns -1 when the row cannot be written, so a failed insert
        // yields null and notifies no one.
        if (id < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        // A new row with id 7 in favorites comes back as ".../favorites/7".
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int count = mOpenHelper.getWritableDatabase().delete(table(uri), selection, args);
        // Observers are told only when at least one row changed; a selection that matches nothing
        // stays silent.
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        int count = mOpenHelper.getWritableDatabase().update(table(uri), values, selection, args);
        // As in delete, an update that touches no rows sends no notification.
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Any other method name falls through to null. For pages 1, 2 and 5 the query gives 5 and
        // the caller reads 6 under "value". Nothing is reserved, so two calls before an insert
        // return the same id.
        if ("generate_new_screen_id".equals(method)) {
            // One past the highest page id in use; a fresh database gives page 1.
            long max = DatabaseUtils.longForQuery(mOpenHelper.getReadableDatabase(),
                    "SELECT IFNULL(MAX(_id), 0) FROM " + LauncherSettings.WorkspaceScreens.TABLE_NAME, null);
            Bundle result = new Bundle();
            result.putLong("value", max + 1);
            return result;
        }
        return null;
    }

    /**
     * The installed apps that a home screen shows, in name order, with the icons that the icon
     * cache draws for them (the previews place them).
     */
    public static ArrayList<AppInfo> getFavoritedShortcut(Context context, IconCache iconCache) {
        PackageManager pm = context.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList<AppInfo> apps = new ArrayList<>();
        // Activities from the launcher's own package are skipped, so the list never offers the
        // launcher itself.
        for (ResolveInfo ri : pm.queryIntentActivities(main, 0)) {
            if (context.getPackageName().equals(ri.activityInfo.packageName)) {
                continue;
            }
            AppInfo app = new AppInfo();
            app.componentName = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
            app.intent = AppInfo.makeLaunchIntent(app.componentName);
            IconCache.CacheEntry entry = new IconCache.CacheEntry();
            entry.title = ri.loadLabel(pm);
            entry.icon = Utilities.createIconBitmap(ri.loadIcon(pm), context);
            // The entry goes through iconHandle before its title and icon are copied, so the app
            // gets whatever title and icon the entry holds after that call.
            iconCache.iconHandle(entry, app.componentName);
            app.title = entry.title;
            app.iconBitmap = entry.icon;
            apps.add(app);
        }
        // The list is sorted by LauncherModel's name comparator, not by package manager order.
        Collections.sort(apps, LauncherModel.getAppNameComparator());
        return apps;
    }

    /**
     * Puts a prebuilt database that the assets ship under the launcher's database name in place, once,
     * before the provider first opens it; without one in the assets nothing changes.
     */
    public static void loadFromAssets(Context context, AssetManager assets) {
        // This must be the same name that DatabaseHelper opens, or the copied file would never be
        // read.
        java.io.File db = context.getDatabasePath("launcher.db");
        if (db.exists()) {
            return;
        }
        try (java.io.InputStream in = assets.open("launcher.db")) {
            // On a fresh install the databases directory may not exist yet, and FileOutputStream
            // cannot create it.
            db.getParentFile().mkdirs();
            try (java.io.OutputStream out = new java.io.FileOutputStream(db)) {
                byte[] buf = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
        } catch (java.io.IOException e) {
            // no prebuilt database in the assets
        }
    }

    /**
     * Version 1 with no upgrade steps. onCreate runs only when the opened database has no stored
     * version yet.
     */
    static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, "launcher.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The defaults of -1 for appWidgetId and 0 for profileId, rank and options let inserts
            // omit those columns for ordinary shortcuts.
            db.execSQL("CREATE TABLE " + LauncherSettings.Favorites.TABLE_NAME + " ("
                    + "_id INTEGER PRIMARY KEY, title TEXT, intent TEXT, container INTEGER,"
                    + " screen INTEGER, cellX INTEGER, cellY INTEGER, spanX INTEGER, spanY INTEGER,"
                    + " itemType INTEGER, appWidgetId INTEGER NOT NULL DEFAULT -1, appWidgetProvider TEXT,"
                    + " icon BLOB, profileId INTEGER DEFAULT 0, rank INTEGER NOT NULL DEFAULT 0,"
                    + " options INTEGER NOT NULL DEFAULT 0)");
            // _id is the page id that "generate_new_screen_id" hands out; screenRank holds the
            // display order of the pages.
            db.execSQL("CREATE TABLE " + LauncherSettings.WorkspaceScreens.TABLE_NAME + " ("
                    + "_id INTEGER PRIMARY KEY, screenRank INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
