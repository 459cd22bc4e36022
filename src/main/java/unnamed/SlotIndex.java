/*
 * Wraps a single int slot index in an immutable object.
 */
package unnamed;

public final class SlotIndex {
    public final int slotIndex;

    public SlotIndex(int slotIndex) {
        this.slotIndex = slotIndex;
    }
}
