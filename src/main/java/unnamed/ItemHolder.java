/*
 * Holds one RecyclerView row built from a DecorationItemBinding; the binding's root becomes the
 * row's view, and the binding stays reachable for filling it.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A slot of the icon studio's decoration list (DecorationAdapter's holder) with its binding. */
public final class ItemHolder extends RecyclerView.ViewHolder {
    public final DecorationItemBinding binding;

    public ItemHolder(DecorationItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
