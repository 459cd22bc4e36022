/*
 * Base for iterators over an Object array: hasNext stays true while index is below the array's
 * length, and subclasses supply next and how far index moves.
 */
package unnamed;

import java.util.Iterator;

/** Walks the values array from index on (PairArrayIterator steps two at a time). Not in the first commit. */
public abstract class ArrayIteratorBase implements Iterator {
    public Object[] values;
    public int index;

    @Override
    public boolean hasNext() {
        return this.index < this.values.length;
    }
}
