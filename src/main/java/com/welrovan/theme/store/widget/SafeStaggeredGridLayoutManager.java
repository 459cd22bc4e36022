package com.welrovan.theme.store.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Wraps scrollBy in a try-catch for {@link NullPointerException},
 * so a failure while scrolling returns 0 instead of crashing.
 */
public class SafeStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public SafeStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    /**
     * Inflation constructor used when the layout manager is named in XML.
     */
    public SafeStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * A NullPointerException thrown while scrolling is swallowed and reported as zero pixels
     * scrolled.
     */
    @Override
    public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler helper, RecyclerView.State state) {
        try {
            return super.scrollHorizontallyBy(dx, helper, state);
        } catch (NullPointerException e) {
            return 0;
        }
    }

    /**
     * Returning 0 tells RecyclerView that nothing was consumed, so the scroll simply stops.
     */
    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler helper, RecyclerView.State state) {
        try {
            return super.scrollVerticallyBy(dy, helper, state);
        } catch (NullPointerException e) {
            return 0;
        }
    }

    /** Two vertical columns, as the latest themes' grid shows them. */
    public SafeStaggeredGridLayoutManager() {
        super(2, VERTICAL);
    }
}
