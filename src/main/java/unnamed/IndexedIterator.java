package unnamed;

import java.util.Iterator;

/**
 * The subclass supplies get and removeAt; size here has to match the backing collection.
 */
public abstract class IndexedIterator implements Iterator, IteratorMarker {

    public boolean canRemove;

    public int index;

    public int size;

    public IndexedIterator(int size) {
        this.size = size;
    }

    public abstract Object get(int i);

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
        IterationUtils.throwNoSuchElement();
        return null;
    }

    public abstract void removeAt(int i);

    @Override
    public final void remove() {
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
