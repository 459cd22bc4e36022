/*
 * Mutable record of a view holder's move from one position and offset to another.
 */
package unnamed;

public final class ScrollInfo {
    public androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder;
    public int fromPosition;
    public int fromOffset;
    public int toPosition;
    public int toOffset;
}
