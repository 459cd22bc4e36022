/*
 * Holder that hands its item view to RecyclerView.ViewHolder and otherwise carries one public
 * binding field, null at first.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A stroke colour choice's row in StrokeColorAdapter; its binding is set after it is made. */
public final class StrokeViewHolder extends RecyclerView.ViewHolder {
    public IconStrokeEditItemBinding binding;

    public StrokeViewHolder(View itemView) {
        super(itemView);
    }
}
