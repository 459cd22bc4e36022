/*
 * A click listener for one style in the clock-weather sheet. Each tap passes the style's name and
 * download URL, the spinner, and a callback built for this fragment to
 * ResourceLoader.fetchPackThenApply under the compose_widget folder.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torrovex.launcher.widget.custom.ComposeClockWeatherBottomDialogFragment;
import com.torrovex.launcher.widget.custom.ComposeClockWeatherBottomDialogFragment.WidgetDownloadCallback;
import com.torrovex.launcher.widget.custom.ComposeWidgetBean;

/**
 * A style tapped in the clock-weather sheet: a style with a pack is fetched once (ResourceLoader.fetchPackThenApply) into res/compose_widget/NAME
 * (where the widget reads its layer_cfg.json) and its zip removed; then the sheet's callback applies it. A built-in
 * style, or one already there, applies at once. The spinner shows while the pack loads.
 */
public final class ItemClickListener implements View.OnClickListener {
    private final ComposeWidgetBean bean;
    private final ComposeClockWeatherBottomDialogFragment fragment;
    private final RecyclerView recyclerView;
    private final View progress;

    public ItemClickListener(ComposeWidgetBean bean, ComposeClockWeatherBottomDialogFragment fragment, RecyclerView recyclerView, View progress) {
        this.bean = bean;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.progress = progress;
    }

    @Override
    public void onClick(View v) {
        // requireContext throws once the fragment is detached, so a tap that arrives after that
        // fails here.
        Context context = fragment.requireContext();
        // A new callback is made per tap, naming the style it applies.
        WidgetDownloadCallback apply =
                new WidgetDownloadCallback(fragment, progress, bean.getName());
        ResourceLoader.fetchPackThenApply(context, "compose_widget", bean.getName(), bean.getDownload_url(), progress, apply);
    }
}
