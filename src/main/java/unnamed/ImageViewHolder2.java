/*
 * RecyclerView view holder with one ImageView field, which the constructor leaves null for callers
 * to assign.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

public final class ImageViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public ImageView imageView;

   public ImageViewHolder2(View view) {
      super(view);
   }
}
