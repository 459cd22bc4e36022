package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class IconViewHolder extends androidx.recyclerview.widget.b0 {
    public ImageView iconView;
    public TextView labelView;
    public RelativeLayout container;

    public IconViewHolder(View itemView) {
        super(itemView);
    }
}
