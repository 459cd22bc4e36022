/*
 * Click handler for one clock style in the clock bottom sheet. On each tap it builds a
 * BeanProgressCallback for the fragment, spinner and style. It then passes that callback, with the
 * style's name and zip url, to ResourceLoader.fetchPackThenApply under the parallax_clock_cfg
 * folder.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.torrovex.launcher.widget.custom.BeanProgressCallback;
import com.torrovex.launcher.widget.custom.SamsungClockWidgetBean;
import com.torrovex.launcher.widget.custom.SamsungClockWidgetBottomDialogFragment;

/**
 * A clock style tapped in the clock sheet (kind 1): a style with a pack is fetched once (ResourceLoader.fetchPackThenApply) into
 * res/parallax_clock_cfg/NAME (where SamsungClockView reads it) and its zip removed; then BeanProgressCallback
 * applies it. A built-in style, or one already there, applies at once. The spinner shows while the pack loads.
 */
public final class BeanClickListener implements View.OnClickListener {
    private final SamsungClockWidgetBottomDialogFragment fragment;
    private final SamsungClockWidgetBean bean;
    private final View progress;
    public final int kind;

    public BeanClickListener(SamsungClockWidgetBottomDialogFragment fragment, SamsungClockWidgetBean bean, View progress, int kind) {
        this.fragment = fragment;
        this.bean = bean;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // requireContext throws IllegalStateException if the sheet is no longer attached when the
        // tap arrives.
        Context context = fragment.requireContext();
        BeanProgressCallback apply = new BeanProgressCallback(fragment, progress, bean);
        ResourceLoader.fetchPackThenApply(context, "parallax_clock_cfg", bean.getName(), bean.getZip_url(), progress, apply);
    }
}
