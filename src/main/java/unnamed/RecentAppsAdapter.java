/*
 * RecyclerView adapter for the search page's app grid. It binds each AppItem of the given list
 * into a search_app_item row, showing its icon and label. A tap launches the item's intent through
 * DeviceFlags.startActivitySafely with the search activity.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.search.SearchActivity;
import com.welrovan.oreo.R;

import java.util.ArrayList;

/** A grid of apps on the search page (the recent apps): icon and name; a tap starts the app. */
public class RecentAppsAdapter extends RecyclerView.Adapter<RecentAppsAdapter.Holder> {
    public final SearchActivity activity;
    /**
     * A raw list whose elements must be AppItem; any other type fails with ClassCastException in
     * onBindViewHolder. The list is stored as given, not copied, so later edits need a notify
     * call.
     */
    public final ArrayList apps;
    public final boolean isLauncherPackage;

    public RecentAppsAdapter(SearchActivity activity, ArrayList apps, boolean isLauncherPackage) {
        this.activity = activity;
        this.apps = apps;
        this.isLauncherPackage = isLauncherPackage;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView label;

        public Holder(View view) {
            super(view);
            // The child views are looked up once per holder, so binding does not call
            // findViewById.
            icon = view.findViewById(R.id.search_app_icon);
            label = view.findViewById(R.id.search_app_label);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_app_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AppItem app = (AppItem) apps.get(position);
        holder.icon.setImageDrawable(app.icon);
        holder.label.setText(app.label);
        // The listener is always reset, so a recycled row whose new app has no intent does not
        // keep the previous app's click; a tap then does nothing.
        holder.itemView.setOnClickListener(app.intent == null ? null
                : v -> DeviceFlags.startActivitySafely(activity, app.intent));
    }

    @Override
    public int getItemCount() {
        // The size is read from the shared list each time it is asked for.
        return apps.size();
    }
}
