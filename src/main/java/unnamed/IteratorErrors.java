/*
 * Holds one static helper that always throws NoSuchElementException, so iterators share a single
 * throw site; the class cannot be instantiated.
 */
package unnamed;

/**
 * Absent from the first commit; written for it: the shared throw of an iterator asked for an element past its
 * end (IndexedCollectionIterator, PersistentVectorIterator).
 */
public final class IteratorErrors {
    private IteratorErrors() {
    }

    public static void noSuchElement() {
        throw new java.util.NoSuchElementException();
    }
}
