/*
 * Looks up the icon, title and root views of one tool list item once, at construction, so they can
 * be reused through the fields. It applies the text color from DimensionUtils to the title and
 * sets a drawable as the background of the whole item view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.oreo.R;

public final class ToolItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView title;
    public final LinearLayout toolRoot;

    public ToolItemViewHolder(Context context, View view) {
        super(view);
        // findViewById returns null for an id missing from the layout, and the casts assume each
        // id names a view of the declared widget type.
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_icon);
        this.icon = imageView;
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        this.title = textView;
        this.toolRoot = (LinearLayout) view.findViewById(R.id.tool_item_root);
        // -1 means no custom text color is set
        int textColor = DimensionUtils.getTextColor(context);
        if (textColor != -1) {
            textView.setTextColor(textColor);
        } else {
            textView.setTextColor(-1);
        }

        view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.news_item_blur_selector));
    }
}
