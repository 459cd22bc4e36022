package unnamed;

/** One edge of a RectBounds; the first commit names no member of it. Not in the first commit. */
public final class EdgeSpec {
}
