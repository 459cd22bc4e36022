/*
 * Exposes eight views of the widget configuration layout and builds the concrete binding through
 * inflate. inflate inflates the layout without attaching it, adds it to the parent when asked, and
 * wraps it in FlipWidgetConfigLayoutBindingImpl. That subclass supplies the views to this
 * constructor, which stores them in final fields and registers no observable fields.
 */
package com.torrovex.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torrovex.launcher.widget.WidgetsContainerView;
import com.welrovan.oreo.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FlipWidgetConfigLayoutBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;

    public static FlipWidgetConfigLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing the parent with attachToRoot false gives the root the parent's layout params yet
        // returns the inflated root view itself.
        View view = inflater.inflate(R.layout.flip_widget_config_layout, root, false);
        // With attachToRoot true, root must not be null, because addView is called on it.
        if (attachToRoot) {
            root.addView(view);
        }
        return new FlipWidgetConfigLayoutBindingImpl(view);
    }

    public FlipWidgetConfigLayoutBinding(DataBindingComponent bindingComponent, View root, TextView addWidget, TextView emptyWidgetTv, WidgetsContainerView flipWidgetContainer, View revealView, ProgressBar widgetCfgProgress, ImageView widgetDone, FrameLayout widgetEditPanelContainer, SwipeMenuRecyclerView widgetRv) {
        // A local field count of 0 means this binding observes no data objects.
        super(bindingComponent, root, 0);
        this.addWidget = addWidget;
        this.emptyWidgetTv = emptyWidgetTv;
        this.flipWidgetContainer = flipWidgetContainer;
        this.revealView = revealView;
        this.widgetCfgProgress = widgetCfgProgress;
        this.widgetDone = widgetDone;
        this.widgetEditPanelContainer = widgetEditPanelContainer;
        this.widgetRv = widgetRv;
    }

    public final TextView addWidget;

    public final TextView emptyWidgetTv;

    public final WidgetsContainerView flipWidgetContainer;

    public final View revealView;

    public final ProgressBar widgetCfgProgress;

    public final ImageView widgetDone;

    public final FrameLayout widgetEditPanelContainer;

    public final SwipeMenuRecyclerView widgetRv;
}
