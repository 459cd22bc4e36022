package unnamed;

/**
 * Absent from the first commit; written for it: what a BackedWrapper is built on.
 */
public interface BackingSource {
}
