/*
 * RecyclerView view holder with public slots for a container, icon, title, subtitle and action
 * view; the constructor sets none of them, so each stays null until a caller binds it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemViewHolder4 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public LinearLayout container;
   public ImageView iconView;
   public TextView titleView;
   public TextView subtitleView;
   public ImageView actionView;

   public ItemViewHolder4(View view) {
      super(view);
   }
}
