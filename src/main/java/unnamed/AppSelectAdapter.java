/*
 * Shows a list of AppBean entries as selectable rows in a RecyclerView. onCreateViewHolder
 * inflates each row at full width. onBindViewHolder fills an AppSelectViewHolder with the entry's
 * check mark, bitmap icon and label, and can recolour the label dark. A new AppClickListener,
 * built from the entry, this adapter and the holder, is attached on every bind, so clicks are
 * handled outside this class.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;

import java.util.ArrayList;
import java.util.List;

public final class AppSelectAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * May be null, in which case getItemCount reports 0 and onBindViewHolder returns without
     * touching the row.
     */
    public final List items;
    /**
     * Fixed when the adapter is built, so every row gets the same text colour treatment.
     */
    public final boolean useDarkText;
    public final LayoutInflater inflater;
    public ScrollViewListenerHandler itemListener;

    public AppSelectAdapter(final Context context, final ArrayList list, final boolean useDarkText) {
        this.context = context;
        this.items = list;
        this.useDarkText = useDarkText;
        final LayoutInflater from = LayoutInflater.from(context);
        this.inflater = from;
    }

    @Override
    public int getItemCount() {
        if (this.items == null || this.items.isEmpty()) {
            return 0;
        }
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int n) {
        final AppSelectViewHolder holder = (AppSelectViewHolder)viewHolder;
        final TextView c = holder.titleView;
        final View itemView = viewHolder.itemView;
        final List items = this.items;
        if (items == null) {
            return;
        }
        // A position at or past the list size is still bound: its row is made invisible and loses
        // its click listener, so a recycled view shows no stale entry.
        if (n < items.size()) {
            // Visibility is set only when it differs, which restores a row hidden by an earlier
            // out-of-range bind.
            if (itemView.getVisibility() != View.VISIBLE) {
                itemView.setVisibility(View.VISIBLE);
            }
            final AppBean entry = (AppBean) items.get(n);
            // n is reused here to hold the drawable resource for the selection mark.
            if (entry.selected) {
                n = R.drawable.app_check;
            }
            else {
                n = R.drawable.app_uncheck;
            }
            holder.checkView.setImageResource(n);
            holder.iconView.setImageBitmap(entry.bitmap);
            c.setText((CharSequence)entry.label);
            // The colour is set only when the flag is true; otherwise the layout's own text colour
            // stays.
            if (this.useDarkText) {
                c.setTextColor(ContextCompat.getColor(this.context, R.color.widget_title_text_color_dark));
            }
            // A new listener on every bind means a recycled row never keeps the click target of
            // its previous entry.
            itemView.setOnClickListener(new AppClickListener(entry, this, holder, 0));
        }
        else {
            if (itemView.getVisibility() != View.INVISIBLE) {
                itemView.setVisibility(View.INVISIBLE);
            }
            itemView.setOnClickListener((View.OnClickListener)null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // Passing the parent with attachToRoot false lets the inflater build layout params from
        // the parent, while RecyclerView still attaches the row itself.
        final View inflate = this.inflater.inflate(R.layout.app_select_apps_item, viewGroup, false);
        final ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        RecyclerView.LayoutParams recyclerParams;
        if (layoutParams instanceof RecyclerView.LayoutParams) {
            recyclerParams = (RecyclerView.LayoutParams)layoutParams;
        }
        else {
            recyclerParams = null;
        }
        RecyclerView.LayoutParams params = recyclerParams;
        // Params that are not RecyclerView params are replaced. The width is then forced to
        // match_parent and the height to wrap_content.
        if (recyclerParams == null) {
            params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ((ViewGroup.MarginLayoutParams)params).width = ViewGroup.LayoutParams.MATCH_PARENT;
        ((ViewGroup.MarginLayoutParams)params).height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The params are applied again so the forced width and height take effect even when the
        // inflated params were edited in place.
        inflate.setLayoutParams((ViewGroup.LayoutParams)params);
        return new AppSelectViewHolder(inflate);
    }
}
