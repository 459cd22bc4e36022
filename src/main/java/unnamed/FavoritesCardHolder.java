/*
 * Shows the saved components in a five-column grid. The grid's adapter reads the holder's
 * favorites field directly, so the field and the adapter must stay in step. setFavorites swaps
 * that reference and asks for a full rebind. Each bind looks up the component's label and icon
 * through PackageManager. It also wires a tap that starts the component as a main launcher
 * activity in a new task, through DeviceFlags.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;

import java.util.ArrayList;

/** The sidebar's favourite apps card: a grid of the saved components, each started by a tap. */
public final class FavoritesCardHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final RecyclerView recyclerView;
    /**
     * This is a raw list. The adapter casts each element to ComponentName, so any other element
     * type fails only when its row is bound.
     */
    public ArrayList favorites = new ArrayList();

    public FavoritesCardHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        recyclerView = itemView.findViewById(R.id.sidebar_tool_collection);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerView.setAdapter(new RecyclerView.Adapter<ToolItemViewHolder>() {
            @Override
            public ToolItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ToolItemViewHolder(context, LayoutInflater.from(context).inflate(R.layout.sidebar_tool_item, parent, false));
            }

            @Override
            public void onBindViewHolder(ToolItemViewHolder holder, int position) {
                ComponentName component = (ComponentName) favorites.get(position);
                PackageManager pm = context.getPackageManager();
                try {
                    ActivityInfo info = pm.getActivityInfo(component, 0);
                    holder.title.setText(info.loadLabel(pm));
                    holder.icon.setImageDrawable(info.loadIcon(pm));
                } catch (PackageManager.NameNotFoundException e) {
                    // When the activity can't be found, the package name stands in as the title.
                    // The icon is not set, so a recycled holder keeps whatever icon it last
                    // showed.
                    holder.title.setText(component.getPackageName());
                }
                holder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                            .setComponent(component).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The component is captured at bind time, so a recycled holder always launches
                    // the item it was most recently bound to.
                    DeviceFlags.startActivitySafely(context, intent);
                });
            }

            @Override
            public int getItemCount() {
                return favorites.size();
            }
        });
    }

    /** Shows the given list of ComponentName, the sidebar's own list that reloadSidebar refills. */
    public void setFavorites(ArrayList components) {
        // The list is kept by reference, not copied. Later changes the caller makes appear only
        // after another notify, and a null list makes getItemCount throw.
        favorites = components;
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
