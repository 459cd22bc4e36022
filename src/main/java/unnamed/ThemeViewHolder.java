package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A cell of the latest-themes grid (theme_latest_view_item): its preview, name and like button. */
public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout descriptionContainer;
    public TextView themeName;
    public ImageView themeLikeIcon;
    public TextView themeLikeNum;
    public LinearLayout themeLike;
    public ImageView imageView;
    public ImageView primeIcon;

    public ThemeViewHolder(View itemView) {
        super(itemView);
    }
}
