/*
 * Holds a recycler row's view and public icon, title and subtitle slots, which the constructor
 * leaves null for callers to fill after finding the views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder3 extends RecyclerView.ViewHolder {

    public ImageView icon;
    public TextView title;
    public TextView subtitle;

    public ItemViewHolder3(View itemView) {
        super(itemView);
    }
}
