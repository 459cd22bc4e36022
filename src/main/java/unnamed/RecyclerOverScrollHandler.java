/*
 * Holds the search activity and a minimum pull distance; it implements no method itself, since
 * RecyclerOverScrollListener declares none.
 */
package unnamed;

import com.example.search.SearchActivity;

/** The results list's over-pull listener: a pull past the top opens the keyboard, past the bottom closes it. */
public final class RecyclerOverScrollHandler implements RecyclerOverScrollListener {
    public final SearchActivity activity;
    /** How far a pull must go before it counts. */
    public final float touchSlop;

    public RecyclerOverScrollHandler(SearchActivity activity, float touchSlop) {
        this.activity = activity;
        this.touchSlop = touchSlop;
    }
}
