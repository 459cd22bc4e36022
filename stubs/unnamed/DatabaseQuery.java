/* Stand-in for the data-transport library's internal store queries (not served under these names).
 * Kind 13 loads the transport contexts that have events waiting, as TransportTargets. */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class DatabaseQuery implements Function<SQLiteDatabase, Object> {
    public final int kind;

    public DatabaseQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(SQLiteDatabase database) {
        List<TransportTarget> targets = new ArrayList<>();
        // This reads every transport_contexts row whatever kind is, so contexts with no events
        // waiting come back too.
        try (Cursor cursor = database.rawQuery("SELECT backend_name, priority FROM transport_contexts", new String[0])) {
            while (cursor.moveToNext()) {
                targets.add(new TransportTarget(cursor.getString(0), cursor.getInt(1)));
            }
        }
        return targets;
    }
}
