/*
 * Yields every element of the first iterator and then every element of the second, without copying
 * either one.
 */
package unnamed;

import java.util.Iterator;

public final class ConcatIterator implements Iterator {
    public final Iterator first;
    public final Iterator second;

    public ConcatIterator(Iterator first, Iterator second) {
        this.first = first;
        this.second = second;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.first.hasNext() || this.second.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.first.hasNext()) {
            return this.first.next();
        }
        // Once first is exhausted, calls go to second, so calling next past both ends throws
        // whatever second.next throws.
        return this.second.next();
    }
}
