/*
 * Routes each observed value by kind. Kind 3 hands a SpanSize to the wrap view so it can resize.
 * Every other kind treats the target as a composed widget and ignores anything but a named
 * WidgetApplyEvent. For such an event, saving the name and type under the widget's id and loading
 * the config are posted together as one task on the view.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.welrovan.cmnwidgetsdk.ComposeWidgetView;
import com.torrovex.launcher.widget.custom.ComposeWidgetWrapView;

/**
 * ChangeListener kinds 2 and 3, carried here while that dispatcher stays out (its other kinds lack
 * classes the first commit does not hold); point the callers back at ChangeListener once it
 * compiles. Kind 2: a widget style to apply (ThemeEventHub's WidgetApplyEvent) with a name is posted
 * to the composed widget, which stores the style's name and type under its id and loads it
 * (DispatchRunnable4 case 10, posted as ViewTask 10). Kind 3: the composed widget's span changed, and
 * its wrap view resizes the widget.
 */
public final class ComposeWidgetChangeListener implements Observer<Object>, ChangeObserver {
    public final int kind;
    public final Object target;

    /**
     * target must be a ComposeWidgetWrapView for kind 3 and a ComposeWidgetView for any other
     * kind, because onChanged casts it without checking.
     */
    public ComposeWidgetChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 3) {
            ComposeWidgetWrapView.updateSpan((ComposeWidgetWrapView) target, (SpanSize) value);
            return;
        }
        ComposeWidgetView view = (ComposeWidgetView) target;
        // A value that is not a WidgetApplyEvent, or one whose widget name is empty, is dropped;
        // the length check needs info and widgetName to be non-null.
        if (value instanceof WidgetApplyEvent && ((WidgetApplyEvent) value).info.widgetName.length() > 0) {
            WidgetApplyEvent event = (WidgetApplyEvent) value;
            // Posting defers the writes and the load until the view's queue runs them, after
            // onChanged has returned, and keeps them in this order.
            view.post(() -> {
                WidgetMetaStore.setWidgetName(view.getContext(), view.appWidgetId, event.info.widgetName);
                WidgetMetaStore.setWidgetType(view.getContext(), view.appWidgetId, event.info.widgetType);
                view.loadConfig(event.info.widgetName);
            });
        }
    }
}
