/*
 * Mutable holder for a RecyclerView's visible position range, scroll offset and dirty flag.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollState {
    public int firstVisiblePosition;
    public int lastVisiblePosition;
    public int offset;
    public boolean dirty;
    public RecyclerView recyclerView;
}
