/*
 * A tap hands the style's name and download address to ResourceLoader.fetchPackThenApply together
 * with rootView. Only the success callback acts, posting apply to the list's view. apply hides
 * rootView, stores the name as the widget's type under the dialog's widgetId and loads it into the
 * dialog's widget view. It then moves the adapter's selection to this row.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torrovex.launcher.widget.custom.ColorWidgetBean$Companion;
import com.welrovan.cmnwidgetsdk.bean.ClockFreeStyleBean;

/**
 * A style tapped in the widget theme dialog: its pack is fetched once into the launcher's res folder
 * (res/NAME, while it loads the dialog's progress shows), then the dialog's composed widget keeps the
 * style under its id and shows it, and the grid marks it (WidgetCoroutine kind 2, carried here while
 * that class stays out: its other kinds are WorkManager and Compose internals).
 */
public final class WidgetClickListener implements View.OnClickListener {
    public final ClockFreeStyleBean bean;
    public final WidgetRequestDialog fragment;
    public final RecyclerView recyclerView;
    public final WidgetThemeAdapter adapter;
    public final int position;
    public final View rootView;

    public WidgetClickListener(ClockFreeStyleBean bean, WidgetRequestDialog fragment, RecyclerView recyclerView,
            WidgetThemeAdapter adapter, int position, View rootView) {
        this.bean = bean;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.position = position;
        this.rootView = rootView;
    }

    @Override
    public void onClick(View view) {
        String name = bean.getName();
        ResourceLoader.fetchPackThenApply(view.getContext(), "", name, bean.getDownload_url(), rootView, new ProgressCallback() {
            // Nothing is done on error or progress; only success changes the dialog.
            @Override
            public void onError() {
            }

            @Override
            public void onProgress(long done, long total) {
            }

            @Override
            public void onSuc() {
                // post runs apply on the main thread, where views and the adapter may be changed.
                recyclerView.post(() -> apply(name));
            }
        });
    }

    private void apply(String name) {
        rootView.setVisibility(View.GONE);
        ColorWidgetBean$Companion.setWidgetType(fragment.widgetView.getContext(), fragment.widgetId, name);
        fragment.widgetView.loadConfig(name);
        // The previously selected item is refreshed before the position changes and the new one
        // after, so both rows redraw.
        adapter.notifyItemChanged(adapter.selectedPosition);
        // Example: with row 2 selected, tapping row 5 redraws row 2, sets 5, then redraws row 5.
        adapter.selectedPosition = position;
        adapter.notifyItemChanged(position);
    }
}
