/*
 * Keeps an ordered list of objects in an array whose length can exceed the live size; only slots
 * below size hold elements. Every mutator calls ensureMutable before touching data and bumps
 * modCount afterwards. Index errors are built from the same "Index:"/"Size:" message. EMPTY is one
 * shared instance with isMutable cleared.
 */
package unnamed;

import java.util.Arrays;

public final class ObjectArrayList extends MutableListBase {
    public static final ObjectArrayList EMPTY;
    public Object[] elements;
    public int size;

    static {
        ObjectArrayList emptyList = new ObjectArrayList(0, new Object[0]);
        EMPTY = emptyList;
        emptyList.isMutable = false;
    }

    /**
     * Adopts the given array as storage with i elements in use; i must not exceed the array's
     * length.
     */
    public ObjectArrayList(int i, Object[] array) {
        this.elements = array;
        this.size = i;
    }

    @Override
    public final void add(int i, Object obj) {
        ensureMutable();
        // An index equal to size is allowed and appends.
        if (i < 0 || i > (size)) {
            StringBuilder message = StringBuilders.withInt(i, "Index:", ", Size:");
            IndexFailure.raiseWithSize(this.size, message);
            return;
        } else if (size < elements.length) {
            System.arraycopy(elements, i, elements, i + 1, size - i);
        } else {
            // Grow by half when full
            Object[] array = new Object[size * 3 / 2 + 1];
            // Copying the prefix and the shifted suffix separately leaves slot i free for the new
            // element.
            System.arraycopy(elements, 0, array, 0, i);
            System.arraycopy(elements, i, array, i + 1, size - i);
            elements = array;
        }
        elements[i] = obj;
        size++;
        modCount++;
    }

    @Override
    public final MutableListBase resizedCopy(int i) {
        // The requested capacity must hold every current element. The copy keeps the same size and
        // pads the extra slots with null.
        if (i >= size) {
            Object[] array = this.elements;
            Object[] copy = Arrays.copyOf(array, i);
            return new ObjectArrayList(size, copy);
        }
        Failure.raise();
        return null;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= size) {
            StringBuilder message = StringBuilders.withInt(i, "Index:", ", Size:");
            IndexFailure.raiseWithSize(this.size, message);
        }
    }

    public final Object get(int i) {
        checkIndex(i);
        return elements[i];
    }

    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        Object[] array = this.elements;
        Object obj = array[i];
        int size = this.size;
        // Removing the last element needs no shift; only size moves.
        if (i < size - 1) {
            System.arraycopy(array, i + 1, array, i, (size - i) - 1);
        }
        this.size--;
        this.modCount++;
        return obj;
    }

    public final Object set(int i, Object obj) {
        ensureMutable();
        checkIndex(i);
        Object[] array = this.elements;
        Object previous = array[i];
        array[i] = obj;
        this.modCount++;
        return previous;
    }

    public final int size() {
        return this.size;
    }

    @Override
    public final boolean add(Object obj) {
        ensureMutable();
        int i = this.size;
        Object[] array = this.elements;
        if (i == array.length) {
            // For example, a full array of 10 grows to 15 + 1 = 16 slots.
            int grown = (i * 3) / 2;
            this.elements = Arrays.copyOf(array, grown + 1);
        }
        Object[] target = this.elements;
        int index = this.size;
        this.size = index + 1;
        target[index] = obj;
        this.modCount++;
        return true;
    }
}
