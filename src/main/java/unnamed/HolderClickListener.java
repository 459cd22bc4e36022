/*
 * On a tap it stores the holder's current adapter position as the adapter's selection, redraws
 * every row, then reports that position through onSelect.
 */
package unnamed;

import android.view.View;

/**
 * DecorationAdapter's tap on a decoration's image (kind 0): the slot becomes the selected one, the list
 * shows its mark and edit button there, and the owner hears the slot.
 */
public final class HolderClickListener implements View.OnClickListener {
    public final int kind;
    public final DecorationAdapter adapter;
    public final ItemHolder holder;

    public HolderClickListener(int kind, DecorationAdapter adapter, ItemHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The position is read at tap time, so it stays right after rows move; it is
        // RecyclerView.NO_POSITION (-1) while the holder has no position.
        adapter.selectedIndex = holder.getBindingAdapterPosition();
        // Every row is refreshed, so the row selected before loses its mark too.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        adapter.onSelect.invoke(adapter.selectedIndex);
    }
}
