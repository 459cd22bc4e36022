/*
 * RecyclerView holder for an icon-pack row. It keeps the owning adapter and the name TextView.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;

public final class IconPackViewHolder extends RecyclerView.ViewHolder {
    public final IconPackAdapter owner;
    public final TextView nameView;

    public IconPackViewHolder(IconPackAdapter owner, View itemView) { 
        super(itemView);
        this.owner = owner;
        // The item layout must contain tv_iconpack_name. If it does not, findViewById returns null
        // and nameView stays null.
        this.nameView = (TextView) itemView.findViewById(R.id.tv_iconpack_name);
    }
}
