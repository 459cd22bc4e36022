/*
 * Binds the picker activity's apps into rows and keeps the activity's selectedApps set in step
 * with taps, with maxSelect capping the number of picks. Each bind builds an AppComponentKey from
 * the entry's component and wrapped user. Because the key compares by value, contains and remove
 * find a pick made during an earlier bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;
import com.welrovan.select.activities.ChoseAppsActivity;

/** The app picker's list: icon, name and a check box; a tap picks or unpicks the app, up to the picker's limit. */
public final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.Holder> {
    public final ChoseAppsActivity activity;
    public final int mode;

    public AppListAdapter(ChoseAppsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final CheckBox check;

        public Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.select_app_icon);
            title = view.findViewById(R.id.select_app_title);
            check = view.findViewById(R.id.select_app_check);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_applist_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Entry entry = activity.apps.get(position);
        AppComponentKey key = new AppComponentKey(entry.componentName, UserHandles.wrap(entry.user));
        holder.icon.setImageBitmap(entry.icon);
        holder.title.setText(entry.title);
        holder.check.setChecked(activity.selectedApps.contains(key));
        // The key is captured per bind, so a reused holder gets a new listener along with its new
        // key.
        holder.itemView.setOnClickListener(v -> {
            if (activity.selectedApps.contains(key)) {
                activity.selectedApps.remove(key);
            } else if (activity.selectedApps.size() < activity.maxSelect) {
                activity.selectedApps.add(key);
            }
            // Uses the holder's current position because the row may have moved since it was
            // bound; the rebind reads the set again to draw the check.
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty picker instead of failing.
        return activity.apps == null ? 0 : activity.apps.size();
    }
}
