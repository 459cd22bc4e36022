/*
 * RecyclerView holder for one icon item; the constructor does not bind its icon, label or
 * container fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class IconViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView labelView;
    public RelativeLayout container;

    public IconViewHolder(View itemView) {
        super(itemView);
    }
}
