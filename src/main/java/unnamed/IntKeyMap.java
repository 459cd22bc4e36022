/*
 * An int-keyed hash map with linear probing, where each slot's state is a control byte packed
 * eight to a long. find walks slots from the key's hash until it meets the key or an empty byte.
 * set uses that probe, grows the arrays once they pass seven eighths full, and writes the key,
 * value and control byte together.
 */
package unnamed;

import java.util.Arrays;

/**
 * A map from int keys to values in open-addressed slots, laid out as its readers walk it: keys[i] and
 * values[i] hold slot i, and byte i % 8 of metadata[i / 8] marks it (below 0x80 when it holds a key,
 * 0x80 when empty, 0xFF past the last slot). Not in the first commit: written from its callers
 * (TaskRunnable4 case 7), which read those arrays group by group.
 */
public final class IntKeyMap {
    /**
     * Every byte is 0x80, which marks a whole group of eight slots as empty.
     */
    private static final long EMPTY_GROUP = 0x8080808080808080L;
    public int[] keys;
    public Object[] values;
    public long[] metadata;
    public int size;

    public IntKeyMap() {
        init(7);
    }

    private void init(int capacity) {
        keys = new int[capacity];
        values = new Object[capacity];
        // One word more than there are groups; the slot after the last is the end mark.
        metadata = new long[(capacity + 1) / 8 + 1];
        Arrays.fill(metadata, EMPTY_GROUP);
        setControl(capacity, 0xFF);
        size = 0;
    }

    private int control(int slot) {
        // Reads byte slot % 8 of word slot / 8 as 0 to 255; for example, slot 10 is bits 16 to 23
        // of metadata[1].
        return (int) (metadata[slot >> 3] >>> ((slot & 7) << 3)) & 0xFF;
    }

    private void setControl(int slot, int value) {
        int shift = (slot & 7) << 3;
        metadata[slot >> 3] = (metadata[slot >> 3] & ~(0xFFL << shift)) | ((long) value << shift);
    }

    private int find(int key) {
        int capacity = keys.length;
        // The product wraps in int, and >>> 1 clears the sign bit, so the remainder is a valid
        // slot.
        int slot = (Integer.hashCode(key) * 0x9E3779B1 >>> 1) % capacity;
        for (int n = 0; n < capacity; n++) {
            int c = control(slot);
            if (c == 0x80) {
                // Not found: -1 - slot names the empty slot where the key would go. Slot 3 comes
                // back as -4, which can never be mistaken for a hit.
                return -1 - slot;
            }
            if (c < 0x80 && keys[slot] == key) {
                return slot;
            }
            slot = (slot + 1) % capacity;
        }
        return -1 - capacity;
    }

    public Object get(int key) {
        int slot = find(key);
        return slot >= 0 ? values[slot] : null;
    }

    public void set(int key, Object value) {
        int slot = find(key);
        if (slot >= 0) {
            values[slot] = value;
            return;
        }
        // Grows before the table gets too full. At capacity 7, adding a seventh key gives 56 > 49,
        // so capacity becomes 15; an empty slot always remains for find to stop at.
        if ((size + 1) * 8 > keys.length * 7) {
            int[] oldKeys = keys;
            Object[] oldValues = values;
            long[] oldMetadata = metadata;
            int oldCapacity = oldKeys.length;
            init(oldCapacity * 2 + 1);
            for (int i = 0; i < oldCapacity; i++) {
                // Reads the old metadata directly, because control now reads the new arrays.
                if (((oldMetadata[i >> 3] >>> ((i & 7) << 3)) & 0xFF) < 0x80) {
                    set(oldKeys[i], oldValues[i]);
                }
            }
            slot = find(key);
        }
        slot = -1 - slot;
        keys[slot] = key;
        values[slot] = value;
        setControl(slot, key & 0x7F);
        size++;
    }

    public void clear() {
        Arrays.fill(values, null);
        Arrays.fill(metadata, EMPTY_GROUP);
        setControl(keys.length, 0xFF);
        size = 0;
    }
}
