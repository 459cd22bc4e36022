/*
 * Splits a flat list of apps into pages of rows × columns items and gives each page its own
 * RecyclerView, laid out as a grid columns wide. Binding a page copies that page's slice into a
 * new AppSelectAdapter, which shares the dark-mode flag and the item listener. Taps on any page
 * therefore reach the same listener.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The app picker's pages: each page is a grid of rows x columns apps, shown with an AppSelectAdapter
 * over that page's part of the list.
 */
public final class AppPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List items;
    public final int rows;
    public final int columns;
    public final boolean darkMode;
    public final ScrollViewListenerHandler itemListener;

    public AppPagerAdapter(Context context, ArrayList items, int rows, int columns, boolean darkMode, ScrollViewListenerHandler itemListener) {
        this.context = context;
        this.items = items;
        this.rows = rows;
        this.columns = columns;
        this.darkMode = darkMode;
        this.itemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        // Ceiling division: 23 apps with 4 rows and 5 columns give (23 + 19) / 20 = 2 pages. If
        // rows or columns is 0, this divides by zero.
        int perPage = rows * columns;
        return items == null ? 0 : (items.size() + perPage - 1) / perPage;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView page = new RecyclerView(context);
        // Each page fills the whole area of its parent.
        page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.setLayoutManager(new GridLayoutManager(context, columns));
        return new RecyclerView.ViewHolder(page) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int perPage = rows * columns;
        int start = position * perPage;
        // Page 1 of 23 apps at 20 per page covers indexes 20 to 22. The slice is copied, so later
        // changes to the order of items do not affect a page that is already bound.
        ArrayList pageItems = new ArrayList(items.subList(start, Math.min(items.size(), start + perPage)));
        // A new adapter is made on every bind, but the app objects themselves are shared, so a
        // pick made on one page stays on the app.
        AppSelectAdapter adapter = new AppSelectAdapter(context, pageItems, darkMode);
        adapter.itemListener = itemListener;
        ((RecyclerView) holder.itemView).setAdapter(adapter);
    }
}
