/*
 * Shows each site's title in a grid cell and reports taps on a cell. The list and the tap listener
 * are public fields set from outside. The listener is read at tap time, so it can be set after the
 * cells are bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.search.SearchActivity;
import com.welrovan.oreo.R;

import java.util.ArrayList;

/** The top-sites card's grid: each site's name; a tap goes to itemClickListener. */
public final class TopSitesAdapter extends RecyclerView.Adapter<TopSitesAdapter.Holder> {
    /** Told which site was tapped. */
    public interface SiteClickListener {
        void onSiteClick(FileRecord site);
    }

    public SearchActivity activity;
    public ArrayList items;
    public SiteClickListener itemClickListener;

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.search_site_title);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_site_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Every element of items must be a FileRecord, or this cast throws.
        FileRecord site = (FileRecord) items.get(position);
        holder.title.setText(site.title);
        // The site is captured at bind time, so a recycled cell reports whichever site it was last
        // bound to.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onSiteClick(site);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }
}
