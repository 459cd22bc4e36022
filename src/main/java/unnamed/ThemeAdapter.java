/*
 * RecyclerView adapter that shows each item's string form beside a delete button. The hosting
 * Context must implement View.OnClickListener, because it is cast on every bind and throws
 * ClassCastException otherwise. The delete button carries its row position as its tag, which the
 * listener reads to find the entry to remove.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;

import java.util.ArrayList;

/**
 * The picked filter tags of the theme filter screen, each with a delete button; the button's tag is
 * the tag's position and its click goes to the screen (which must be a View.OnClickListener).
 */
public final class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.Holder> {
    public final Context context;
    public final ArrayList items;

    public ThemeAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.new_theme_label_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // String.valueOf turns a null item into the text "null" instead of failing.
        holder.label.setText(String.valueOf(items.get(position)));
        // The tag holds the position at bind time; after an item is removed the adapter must be
        // notified so the rows rebind and their tags shift, or a click removes the wrong entry.
        holder.delete.setTag(position);
        holder.delete.setOnClickListener((View.OnClickListener) context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView label;
        final View delete;

        Holder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_new_theme_label);
            delete = itemView.findViewById(R.id.iv_new_theme_delete);
        }
    }
}
