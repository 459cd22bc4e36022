package unnamed;

/** Reads a node's bounds for WindowRectComparator; the first commit names no member of it. Not in the first commit. */
public interface NodeBoundsAdapter {
}
