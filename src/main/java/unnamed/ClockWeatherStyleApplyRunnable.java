/*
 * Applies a chosen clock-weather style to its widget, but only while the sheet is still live. It
 * hides the given view, saves the type under the widget's id, and redraws the widget in that type.
 * It closes nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.torrovex.launcher.widget.custom.BasicWidget;
import com.torrovex.launcher.widget.custom.ColorWidgetBean$Companion;
import com.torrovex.launcher.widget.custom.ComposeClockWeatherBottomDialogFragment;
import com.torrovex.launcher.widget.custom.ComposeClockWeatherBottomDialogFragment.WidgetDownloadCallback;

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

    /**
     * Stores the fragment as target, the view as extra and the type as payload; run casts each one
     * back.
     */
    public ClockWeatherStyleApplyRunnable(ComposeClockWeatherBottomDialogFragment fragment,
            WidgetDownloadCallback listener, View view, String type) {
        this.target = fragment;
        this.extra = view;
        this.payload = type;
    }

    @Override
    public void run() {
        ComposeClockWeatherBottomDialogFragment fragment = (ComposeClockWeatherBottomDialogFragment)this.target;
        View view = (View)this.extra;
        // This cast always holds, because the constructor only accepts a String for the type.
        String widgetType = (String)this.payload;
        // The fragment may already be detached or its activity finishing when this runs,
        // so the widget is only changed while both are still live; any error is swallowed.
        final Activity activity = fragment.getActivity();
        // With no activity the fragment is gone, so nothing is done.
        if (activity != null) {
            try {
                if (!activity.isFinishing() && !fragment.isDetached()) {
                    view.setVisibility(View.GONE);
                    Context context = fragment.requireContext();
                    // The type is saved first and shown after, so the stored type matches what the
                    // widget draws.
                    ColorWidgetBean$Companion.setWidgetType(context,
                            ((BasicWidget) fragment.getComposeWidgetView()).widgetId, widgetType);
                    // updateType redraws the same widget whose id was used for the save.
                    fragment.getComposeWidgetView().updateType(widgetType);
                }
            } catch (Throwable t) {
            }
        }
    }
}
