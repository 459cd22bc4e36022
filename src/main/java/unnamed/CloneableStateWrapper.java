/*
 * Returns the record given to the RecordHolder constructor from getStateRecord, and has clone
 * return whatever the inherited createCopy builds.
 */
package unnamed;

public final class CloneableStateWrapper extends RecordHolder implements RecordOwner {
    public CloneableStateWrapper(final SnapshotRecord record) {
        super(record);
    }

    @Override
    public final SnapshotRecord getStateRecord() {
        return this.record;
    }

    @Override
    public final Object clone() {
        return this.createCopy();
    }
}
