/*
 * Runs keyed reads and writes against a LocalDatabase through BackgroundTasks.execute, passing one
 * query or update object per call. Reads pass true then false as the two flags, and writes pass
 * false then true. Every method first dereferences the key with getClass, so a null key throws
 * NullPointerException before the database is touched. saveLongValue and updateLongValue differ
 * only in the mode, 0 or 1, that they pass to LongValueUpdate.
 */
package unnamed;

public final class LocalQueries {
    public final QueryCache cache;
    public final LocalDatabase database;

    public LocalQueries(LocalDatabase localDatabase) {
        this.database = localDatabase;
        this.cache = new QueryCache(3);
    }

    public final StoredEntry queryByKey(String str) {
        str.getClass();
        return (StoredEntry) BackgroundTasks.execute(this.database, true, false, new KeyQuery(str, 4));
    }

    public final ThemeCache queryByName(String str) {
        str.getClass();
        return (ThemeCache) BackgroundTasks.execute(this.database, true, false, new NameQuery(str, 1));
    }

    public final void saveLongValue(long j3, String str) {
        str.getClass();
        ((Number) BackgroundTasks.execute(this.database, false, true, new LongValueUpdate(0, j3, str))).intValue();
    }

    public final void saveIntValue(int i10, String str) {
        str.getClass();
        BackgroundTasks.execute(this.database, false, true, new IntValueInsert(str, i10));
    }

    public final void updateLongValue(long j3, String str) {
        str.getClass();
        BackgroundTasks.execute(this.database, false, true, new LongValueUpdate(1, j3, str));
    }

    public final void insertEntry(StoredEntry entry, String str) {
        str.getClass();
        ((Number) BackgroundTasks.execute(this.database, false, true, new EntryInsert(0, entry, str))).intValue();
    }

    public final void updateIntValue(int i10, String str) {
        str.getClass();
        BackgroundTasks.execute(this.database, false, true, new IntValueUpdate(i10, str));
    }
}
