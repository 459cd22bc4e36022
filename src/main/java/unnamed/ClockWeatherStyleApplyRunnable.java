package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.torrovex.launcher.widget.custom.BasicWidget;
import com.torrovex.launcher.widget.custom.ColorWidgetBean$Companion;
import com.torrovex.launcher.widget.custom.ComposeClockWeatherBottomDialogFragment;
import com.torrovex.launcher.widget.custom.ComposeClockWeatherBottomDialogFragment$onCreateView$2$onBindViewHolder$1$1;

/**
 * DispatchTask's case 2, carried here while DispatchTask stays out of the build (its other cases
 * reach into the color options, the ad SDKs and the icon studio): a fetched clock-weather style is
 * kept for the widget and shown. Point the style sheet's download callback back at
 * {@code new DispatchTask(fragment, this, progressView, type)} once DispatchTask compiles.
 */
public final class ClockWeatherStyleApplyRunnable implements Runnable {
    public final Object target;
    public final Object extra;
    public final Object payload;

    public ClockWeatherStyleApplyRunnable(ComposeClockWeatherBottomDialogFragment fragment,
            ComposeClockWeatherBottomDialogFragment$onCreateView$2$onBindViewHolder$1$1 listener, View view, String type) {
        this.target = fragment;
        this.extra = view;
        this.payload = type;
    }

    @Override
    public void run() {
        ComposeClockWeatherBottomDialogFragment target2 = (ComposeClockWeatherBottomDialogFragment)this.target;
        View view = (View)this.extra;
        String str = (String)this.payload;
        // The fragment may already be detached or its activity finishing when this runs,
        // so the widget is only changed while both are still live; any error is swallowed.
        final Activity activity = target2.getActivity();
        if (activity != null) {
            try {
                if (!activity.isFinishing() && !target2.isDetached()) {
                    view.setVisibility(View.GONE);
                    Context context = target2.requireContext();
                    ColorWidgetBean$Companion.setWidgetType(context,
                            ((BasicWidget) target2.getComposeWidgetView()).widgetId, str);
                    target2.getComposeWidgetView().updateType(str);
                }
            } catch (Throwable t) {
            }
        }
    }
}
