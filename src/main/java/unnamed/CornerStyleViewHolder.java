/*
 * RecyclerView holder whose two views start out null. Whoever creates it assigns styleImage and
 * appliedMark before binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** A corner style of the style list: its picture and the mark shown on the applied one. */
public final class CornerStyleViewHolder extends RecyclerView.ViewHolder {
    public ImageView styleImage;
    public View appliedMark;

    public CornerStyleViewHolder(View itemView) {
        super(itemView);
    }
}
