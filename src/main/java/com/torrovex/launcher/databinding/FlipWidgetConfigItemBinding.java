/*
 * Exposes five views of a widget configuration list item and creates the concrete binding through
 * inflate. inflate inflates the item layout against the parent without attaching it, adds it to
 * the parent when asked, and wraps the view in FlipWidgetConfigItemBindingImpl. That subclass
 * looks up the views and calls this constructor.
 */
package com.torrovex.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrovex.launcher.view.InterceptFrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrovan.oreo.R;

public abstract class FlipWidgetConfigItemBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;

    public FlipWidgetConfigItemBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout flipWidgetItem, AppCompatImageView widgetDelete, ImageView widgetEdit, InterceptFrameLayout widgetPreview, TextView widgetTitle) {
        super(bindingComponent, root, 0);
        this.flipWidgetItem = flipWidgetItem;
        this.widgetDelete = widgetDelete;
        this.widgetEdit = widgetEdit;
        this.widgetPreview = widgetPreview;
        this.widgetTitle = widgetTitle;
    }

    public final ConstraintLayout flipWidgetItem;

    public final AppCompatImageView widgetDelete;

    public final ImageView widgetEdit;

    public final InterceptFrameLayout widgetPreview;

    public final TextView widgetTitle;

    /** Inflates the layout and binds its views; the root joins the parent when attachToRoot is set. */
    public static FlipWidgetConfigItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating with the parent but attachToRoot false gives the item root the parent's layout
        // params while still returning the item root, not the parent.
        View view = inflater.inflate(R.layout.flip_widget_config_item, root, false);
        if (attachToRoot) {
            // root must be non-null when attachToRoot is true, since addView is called on it.
            root.addView(view);
        }
        return new FlipWidgetConfigItemBindingImpl(view);
    }
}
