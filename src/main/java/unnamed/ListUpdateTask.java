/*
 * Runs on the UI thread after being posted: it replaces the shared list's contents in place, so an
 * adapter holding that same list sees the new entries, then redraws the grid and hides the
 * progress view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Posted by a style sheet's list callback: the shared list takes the new entries, the grid shows them, the spinner goes. */
public final class ListUpdateTask implements Runnable {
    private final ArrayList list;
    private final ArrayList entries;
    private final RecyclerView recyclerView;
    private final View progress;
    public final int kind;

    public ListUpdateTask(ArrayList list, ArrayList entries, RecyclerView recyclerView, View progress, int kind) {
        this.list = list;
        this.entries = entries;
        this.recyclerView = recyclerView;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public void run() {
        list.clear();
        list.addAll(entries);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // A grid with no adapter yet still gets its list filled and its spinner hidden.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        progress.setVisibility(View.GONE);
    }
}
