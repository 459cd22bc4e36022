package unnamed;

/** Told of pulls past the ends of the search results list. */
public interface RecyclerOverScrollListener {
}
