/*
 * Finds a picker row's icon, name and check views once, when the row is created, so that binding
 * and AppClickListener can set them without searching the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;

/** A row of the app picker (AppSelectAdapter): the app's icon, its name and its check mark. */
public final class AppSelectViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView titleView;
    public final ImageView checkView;

    public AppSelectViewHolder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.app_icon);
        titleView = itemView.findViewById(R.id.app_name);
        checkView = itemView.findViewById(R.id.item_check);
    }
}
