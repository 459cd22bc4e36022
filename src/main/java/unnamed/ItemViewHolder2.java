package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Plain holder for a row's title, subtitle, root layout and position.
 */
public final class ItemViewHolder2 {
    public TextView titleView, subtitleView;
    public LinearLayout rootLayout;
    public int position;
}
