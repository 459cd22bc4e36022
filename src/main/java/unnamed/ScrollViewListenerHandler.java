/*
 * Marker-type listener that only keeps the screen it was made for; the field is typed Object, so
 * whoever reads it must cast it back.
 */
package unnamed;

/**
 * Holds the screen it serves: the search page's scroll listener (the page puts the keyboard away
 * when it is scrolled down) and the app picker's (SelectAppsActivity) listener for its pages.
 */
public final class ScrollViewListenerHandler implements ScrollViewListener {
    public final Object activity;

    public ScrollViewListenerHandler(Object activity) {
        this.activity = activity;
    }
}
