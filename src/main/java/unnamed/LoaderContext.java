/*
 * Turns each result list into style beans and posts a ListUpdateTask to the root view, so the list
 * change and redraw run on the UI thread. The first result always replaces the list; a later
 * upgrade does so only when its count differs from the list's. A failure only hides the spinner.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.request.NodeBean;
import com.welrovan.cmnwidgetsdk.bean.ClockFreeStyleBean;

import java.util.ArrayList;

/**
 * The widget theme dialog's list callback: the styles of the nodes (each node's name and preview on
 * its style), the cached ones first and then a longer fetched list, shown on the UI thread.
 */
public final class LoaderContext implements ResultCallback<ArrayList<NodeBean<ClockFreeStyleBean>>> {
    public final View root;
    public final ArrayList<ClockFreeStyleBean> widgets;
    public final RecyclerView recyclerView;
    public final View progress;

    public LoaderContext(View root, ArrayList<ClockFreeStyleBean> widgets, RecyclerView recyclerView, View progress) {
        this.root = root;
        this.widgets = widgets;
        this.recyclerView = recyclerView;
        this.progress = progress;
    }

    private static ArrayList<ClockFreeStyleBean> styles(ArrayList<NodeBean<ClockFreeStyleBean>> nodes) {
        ArrayList<ClockFreeStyleBean> styles = new ArrayList<>();
        for (NodeBean<ClockFreeStyleBean> node : nodes) {
            // The node's own style object is changed in place and reused, not copied.
            ClockFreeStyleBean style = node.getResources();
            style.setName(node.getName());
            style.setPreivewUrl(node.getPreview());
            styles.add(style);
        }
        return styles;
    }

    @Override
    public void onResult(ArrayList<NodeBean<ClockFreeStyleBean>> nodes) {
        root.post(new ListUpdateTask(widgets, styles(nodes), recyclerView, progress, 0));
    }

    @Override
    public void onUpgrade(ArrayList<NodeBean<ClockFreeStyleBean>> nodes) {
        ArrayList<ClockFreeStyleBean> styles = styles(nodes);
        // Example: 8 entries held and 12 fetched posts an update; 12 and 12 posts nothing, even
        // when the entries differ.
        if (styles.size() != widgets.size()) {
            root.post(new ListUpdateTask(widgets, styles, recyclerView, progress, 0));
        }
    }

    @Override
    public void onUpgrade(String message) {
    }

    @Override
    public void onFail(Throwable error) {
        root.post(() -> progress.setVisibility(View.GONE));
    }
}
