/*
 * RecyclerView view holder that wraps a view with no extra state; its static viewType is 0.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
   public static final int viewType;

   static {
      viewType = 0;
   }

   public PlaceholderViewHolder(View view) {
      super(view);
   }
}
