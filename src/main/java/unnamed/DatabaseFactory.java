/*
 * Creates a new data-access object over the held WorkDatabase_Impl on every invoke: kind 0 yields
 * a WorkQueryDao, and any other kind yields a WorkUpdateDao.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class DatabaseFactory implements ValueSupplier {
    public final int kind;
    public final WorkDatabase_Impl database;

    public DatabaseFactory(WorkDatabase_Impl workDatabase_Impl, int i10) {
        this.kind = i10;
        this.database = workDatabase_Impl;
    }

    @Override // unnamed.ValueSupplier
    public final Object invoke() {
        int i10 = this.kind;
        WorkDatabase_Impl workDatabase_Impl = this.database;
        switch (i10) {
            case 0:
                return new WorkQueryDao(workDatabase_Impl);
            default:
                return new WorkUpdateDao(workDatabase_Impl);
        }
    }
}
