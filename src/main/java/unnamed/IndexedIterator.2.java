package unnamed;

import java.util.Iterator;

/**
 * Iterates a fixed snapshot of the list's length taken at construction, so elements added later
 * are not visited.
 */
public final class IndexedIterator implements Iterator {
    public final IndexedList list;

    public final int size;

    public int index;

    public IndexedIterator(IndexedList list) {
        this.list = list;
        this.size = list.size();
    }

    @Override
    public final boolean hasNext() {
        return index < size;
    }

    @Override
    public final Object next() {
        if (index < size) {
            return list.elementAt(index++);
        }
        // Past the end this throws, so the null return is never reached.
        ThrowHelper.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
