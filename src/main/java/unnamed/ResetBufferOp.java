/*
 * A shared slot operation, created once with fixed arguments 0, 0 and 3, that rewinds a SlotEditor
 * to its start. It fails while an insert is open; otherwise it recalculates marks and puts the
 * group and slot cursors back at the beginning.
 */
package unnamed;

public final class ResetBufferOp extends SlotOperation {
    public static final ResetBufferOp INSTANCE = new ResetBufferOp(0, 0, 3);

    public ResetBufferOp(int buffer, int format, int capacity) {
        super(buffer, format, capacity);
    }

    @Override
    public final void reset(OperationArgs flags, NodeApplier pool, SlotEditor owner, RememberTracker capacity) {
        if (owner.insertCount != 0) {
            RatePrefs.fail("Cannot reset when inserting");
            throw null;
        }
        owner.recalculateMarks();
        owner.currentGroup = 0;
        // The end is the capacity less the gap length, e.g. capacity 32 with a gap of 12 gives 20.
        owner.currentGroupEnd = owner.getCapacity() - owner.groupGapLength;
        owner.currentSlot = 0;
        owner.currentSlotEnd = 0;
        owner.nodeCount = 0;
    }
}
