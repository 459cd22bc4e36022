package unnamed;

import com.example.search.SearchActivity;

/** The search page's scroll listener: the page puts the keyboard away when it is scrolled down. */
public final class ScrollViewListenerHandler implements ScrollViewListener {
    public final SearchActivity activity;

    public ScrollViewListenerHandler(SearchActivity activity) {
        this.activity = activity;
    }
}
