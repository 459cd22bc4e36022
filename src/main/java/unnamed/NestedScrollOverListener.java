package unnamed;

/** Told of pulls past the ends of the search page's scroll view. */
public interface NestedScrollOverListener {
}
