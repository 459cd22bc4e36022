/*
 * Holds a WorkDatabase. For any type except 1, it first calls getClass, which throws
 * NullPointerException on a null database.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkDatabaseHolder {
    public final WorkDatabase database;

    public WorkDatabaseHolder(WorkDatabase database, int type) {
        switch (type) {
            case 1:
                this.database = database;
                return;

            default:
                database.getClass();
                this.database = database;
        }
    }
}
