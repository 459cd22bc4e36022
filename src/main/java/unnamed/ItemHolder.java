package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** DecorationAdapter's holder: one decoration slot and its binding. */
public final class ItemHolder extends RecyclerView.ViewHolder {
    public final DecorationItemBinding binding;

    public ItemHolder(DecorationItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
