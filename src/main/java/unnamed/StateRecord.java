/*
 * Snapshot record holding a PersistentItems state plus two index fields, copied between records
 * under a shared lock.
 */
package unnamed;

import kotlin.ResultKt;

public final class StateRecord extends SnapshotRecord {
    public PersistentItems state;
    public int firstIndex;
    public int lastIndex;

    public StateRecord(PersistentItems state) {
        this.state = state;
    }

    @Override
    public final void assignFrom(SnapshotRecord value) {
        synchronized (ResultKt.lock) {
            this.state = ((StateRecord) value).state;
            this.firstIndex = ((StateRecord) value).firstIndex;
            this.lastIndex = ((StateRecord) value).lastIndex;
        }
    }

    @Override
    public final SnapshotRecord copy() {
        // Only the state carries over, so firstIndex and lastIndex start at 0 in the copy.
        return new StateRecord(this.state);
    }
}
