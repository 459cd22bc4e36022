/*
 * RecyclerView holder for a row whose binding is assigned after construction rather than passed
 * in.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public LibsWidgetThemesItemBinding binding;

    public ItemViewHolder(final View itemView) {
        super(itemView);
    }
}
