package unnamed;

import java.util.Iterator;

/**
 * The subclass supplies get and removeAt; size here has to match the backing collection.
 * Built over an IndexedList instead, it iterates a fixed snapshot of the list's length taken at
 * construction, so elements added later are not visited, and it removes nothing.
 */
public class IndexedIterator implements Iterator, IteratorMarker {

    public boolean canRemove;

    public int index;

    public int size;

    public IndexedList list;

    public IndexedIterator(int size) {
        this.size = size;
    }

    public IndexedIterator(IndexedList list) {
        this.list = list;
        this.size = list.size();
    }

    public Object get(int i) {
        return list.elementAt(i);
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            Object value = get(this.index);
            // canRemove is set only after a successful next.
            this.index++;
            this.canRemove = true;
            return value;
        }
        // Past the end this throws, so the null return is never reached.
        IterationUtils.throwNoSuchElement();
        return null;
    }

    public void removeAt(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void remove() {
        if (this.list != null) {
            throw new UnsupportedOperationException();
        }
        if (this.canRemove) {
            // Removal steps the index back so the element that moved into that slot comes next.
            int i = this.index - 1;
            this.index = i;
            removeAt(i);
            this.size--;
            // Clearing the flag makes two remove calls in a row fail.
            this.canRemove = false;
            return;
        }
        Preconditions2.throwIllegalState("Call next() before removing an element.");
    }
}
