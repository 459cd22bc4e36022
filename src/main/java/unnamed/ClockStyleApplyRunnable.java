/*
 * Applies a chosen clock style in one pass. It hides the given view, saves the bean's name as the
 * widget's type, redraws the widget in that type, and then closes the sheet.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.torrovex.launcher.widget.custom.BasicWidget;
import com.torrovex.launcher.widget.custom.ColorWidgetBean$Companion;
import com.torrovex.launcher.widget.custom.SamsungClockWidgetBean;
import com.torrovex.launcher.widget.custom.SamsungClockWidgetBottomDialogFragment;

/**
 * DispatchTask's case 8, carried here while DispatchTask stays out of the build: a fetched clock
 * style is kept for the widget and shown, and the sheet closes. Point BeanProgressCallback back at
 * {@code new DispatchTask(progress, bean, fragment, 8)} once DispatchTask compiles.
 */
public final class ClockStyleApplyRunnable implements Runnable {
    public final Object target;
    public final Object extra;
    public final Object payload;

    /**
     * The arguments land crosswise: the first is stored as target (the View), the third as extra
     * (the sheet fragment), and payload holds the bean.
     */
    public ClockStyleApplyRunnable(Object extra, Object payload, Object o) {
        this.target = extra;
        this.payload = payload;
        this.extra = o;
    }

    @Override
    public void run() {
        final View view = (View)this.target;
        final SamsungClockWidgetBean samsungClockWidgetBean = (SamsungClockWidgetBean)this.payload;
        final SamsungClockWidgetBottomDialogFragment samsungClockWidgetBottomDialogFragment = (SamsungClockWidgetBottomDialogFragment)this.extra;
        view.setVisibility(View.GONE);
        // The bean's name is what is used as the widget type.
        final String name = samsungClockWidgetBean.getName();
        // requireContext throws if the fragment is detached, so this must run while the sheet is
        // still attached.
        final Context context = samsungClockWidgetBottomDialogFragment.requireContext();
        // The type is saved per widgetId, so each placed widget keeps its own type.
        ColorWidgetBean$Companion.setWidgetType(context,
                ((BasicWidget) samsungClockWidgetBottomDialogFragment.getSamsungClockView()).widgetId, name);
        samsungClockWidgetBottomDialogFragment.getSamsungClockView().updateType(name);
        // The widget type is saved and shown before the dialog closes, because
        // requireContext fails once the fragment is detached.
        samsungClockWidgetBottomDialogFragment.dismiss();
    }
}
