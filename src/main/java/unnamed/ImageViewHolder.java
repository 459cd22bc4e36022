/*
 * RecyclerView holder for one item view; iconView is not set by the constructor and starts null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;

    public ImageViewHolder(View itemView) {
        super(itemView);
    }
}
