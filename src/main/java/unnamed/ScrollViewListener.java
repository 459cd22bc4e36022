package unnamed;

/** Told of the search page's scrolling (ObservableNestedScrollView). */
public interface ScrollViewListener {
}
