/*
 * Holds the search activity and the slop distance that an over-pull must pass; both are fixed at
 * construction.
 */
package unnamed;

import com.example.search.SearchActivity;

/** The search page's over-pull listener: a pull past the top opens the keyboard, past the bottom closes it. */
public final class NestedScrollOverHandler implements NestedScrollOverListener {
    public final SearchActivity activity;
    /** How far a pull must go before it counts. */
    public final float touchSlop;

    public NestedScrollOverHandler(SearchActivity activity, float touchSlop) {
        this.activity = activity;
        this.touchSlop = touchSlop;
    }
}
