/* Stand-in for the data-transport library's internal event store (its internals are not served under these names):
 * a small SQLite database of dropped-event counts and transport contexts, read in transactions. */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.function.Function;

public final class EventStore extends SQLiteOpenHelper {

    public EventStore(Context context) {
        super(context, "transport_events.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL,"
                + " events_dropped_count INTEGER NOT NULL, PRIMARY KEY(log_source, reason))");
        db.execSQL("CREATE TABLE transport_contexts (backend_name TEXT NOT NULL, priority INTEGER NOT NULL,"
                + " next_request_ms INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(backend_name, priority))");
    }

    /**
     * This does nothing, while the library's schema manager migrates older databases version by
     * version.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase openDatabase() {
        return getWritableDatabase();
    }

    /** Applies the reader to the cursor and closes the cursor. */
    public static Object readCursor(Cursor cursor, Function<Cursor, ?> reader) {
        try {
            return reader.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Runs the query inside one transaction and answers its result. */
    public Object runInTransaction(Function<SQLiteDatabase, ?> query) {
        SQLiteDatabase database = openDatabase();
        database.beginTransaction();
        try {
            Object result = query.apply(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}
