/*
 * Base class that keeps the BackingSource given at construction in a final field for subclasses to
 * read.
 */
package unnamed;

/**
 * Absent from the first commit; written for it: the base of BackedWrapper: it keeps the source it is built on.
 */
public abstract class BackedBase {
    public final BackingSource backing;

    public BackedBase(BackingSource backing) {
        this.backing = backing;
    }
}
