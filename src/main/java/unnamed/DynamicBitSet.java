/*
 * Stores an unbounded run of bits as a chain of 64-bit segments: index i ≥ 64 is passed to the
 * next segment as i - 64, and that segment is created on demand. Insert and remove shift the bits
 * above the index and carry the top bit into or out of the following segment, so the chain acts as
 * one long bit string. The type field records which constructor ran; only type 0 keeps a segment
 * chain in next, while types 1 and 2 hold another object there.
 */
package unnamed;

import android.content.Context;

public final class DynamicBitSet {

    public final int type;
    public long bits;
    public Object next;

    public void clearBit(int i) {
        if (i >= 64) {
            DynamicBitSet next = (DynamicBitSet) this.next;
            if (next != null) {
                next.clearBit(i - 64);
            }
            return;
        }
        this.bits &= ~(1L << i);
    }

    /**
     * Counts the set bits strictly below i across the chain. For bits 0b1011 and i = 2, the mask
     * 0b11 keeps two set bits, so the result is 2.
     */
    public int countBitsBefore(int i) {
        DynamicBitSet next = (DynamicBitSet) this.next;
        if (next == null) {
            long j = this.bits;
            if (i >= 64) {
                return Long.bitCount(j);
            }
            return Long.bitCount((1L << i) - 1L & j);
        }
        if (i < 64) {
            return Long.bitCount(this.bits & (1L << i) - 1L);
        }
        int count = next.countBitsBefore(i - 64);
        return Long.bitCount(this.bits) + count;
    }

    public void ensureNext() {
        if ((DynamicBitSet) next == null) {
            next = new DynamicBitSet();
        }
    }

    public boolean getBit(int i) {
        if (i >= 64) {
            ensureNext();
            return ((DynamicBitSet) next).getBit(i - 64);
        }
        return (bits & 1L << i) != 0L;
    }

    /**
     * Bit 63 is read before the shift because the shift drops it, and it is then inserted at index
     * 0 of the next segment. Example: bits 0b101 with insertBit(1, true) shift to 0b1001, then
     * setting bit 1 gives 0b1011.
     */
    public void insertBit(int i, boolean z) {
        if (i >= 64) {
            ensureNext();
            ((DynamicBitSet) next).insertBit(i - 64, z);
            return;
        }
        long j = this.bits;
        boolean lastBitSet;
        if ((0x8000000000000000L & j) != 0L) {
            lastBitSet = true;
        } else {
            lastBitSet = false;
        }
        long mask = (1L << i) - 1L;
        this.bits = (j & ~mask) << 1 | j & mask;
        if (z) {
            setBit(i);
        } else {
            clearBit(i);
        }
        if (!lastBitSet && (DynamicBitSet) next == null) {
            return;
        }
        ensureNext();
        ((DynamicBitSet) next).insertBit(0, lastBitSet);
    }

    public boolean removeBit(int i) {
        if (i >= 64) {
            ensureNext();
            return ((DynamicBitSet) this.next).removeBit(i - 64);
        }
        long mask = 1L << i;
        long j = this.bits;
        boolean wasSet = (j & mask) != 0L;
        long cleared = j & ~mask;
        this.bits = cleared;
        long below = mask - 1L;
        // Bits below i stay where they are and the rest move down one place. Bit i was just
        // cleared, so for i > 0 the rotation brings a zero into bit 63, which the next segment's
        // bit 0 then fills. Example: 0b1011 with i = 1 gives 0b101.
        this.bits = cleared & below | Long.rotateRight(~below & cleared, 1);
        DynamicBitSet next2 = (DynamicBitSet) this.next;
        if (next2 != null) {
            if (next2.getBit(0)) {
                setBit(63);
            }
            ((DynamicBitSet) this.next).removeBit(0);
        }
        return wasSet;
    }

    public void reset() {
        bits = 0L;
        DynamicBitSet next = (DynamicBitSet) this.next;
        if (next != null) {
            next.reset();
        }
    }

    public void setBit(int i) {
        if (i >= 64) {
            ensureNext();
            ((DynamicBitSet) next).setBit(i - 64);
            return;
        }
        bits |= 1L << i;
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.type) {
            case 0:
                return (DynamicBitSet) next == null ? Long.toBinaryString(bits) : ((DynamicBitSet) next).toString() + "xx" + Long.toBinaryString(bits);
            default:
                return super.toString();
        }
    }

    public DynamicBitSet(LinkedOwner owner) {
        this.type = 1;
        this.next = owner;
        this.bits = 262144L;
    }

    public DynamicBitSet(Context context, long j) {
        this.type = 2;
        MultiHandler multiHandler = new MultiHandler(26, (Object) context);
        this.bits = j;
        this.next = multiHandler;
    }

    public DynamicBitSet() {
        this.type = 0;
        this.bits = 0L;
    }
}
