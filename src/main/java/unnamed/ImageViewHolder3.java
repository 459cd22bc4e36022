/*
 * RecyclerView holder for an item view; the constructor leaves imageView null, so the caller must
 * assign it before use.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder3 extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageViewHolder3(View itemView) {
        super(itemView);
    }
}
