/*
 * Declares the binding type for a widget theme item with two image views. inflate builds it from
 * the layout and always returns the concrete implementation.
 */
package com.torrovex.launcher.databinding;

import com.welrovan.oreo.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WidgetThemesItemLayoutBinding extends ViewDataBinding  {
    @NonNull
    public final ImageView iv;
    @NonNull
    public final ImageView selected;
    public static final int ZERO_VALUE = 0x0;
    public WidgetThemesItemLayoutBinding(DataBindingComponent bindingComponent, View root, @NonNull ImageView iv
        ,@NonNull ImageView selected
        ) {
        super(bindingComponent, root, 0
            );
        this.iv = iv;
        this.selected = selected;
    }

    /** Inflates the layout and binds its views; the root joins the parent when attachToRoot is set. */
    public static WidgetThemesItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating with attach off returns the item view itself rather than the parent, which is
        // the view the binding needs. The view is then added to the parent by hand.
        View view = inflater.inflate(R.layout.widget_themes_item_layout, root, false);
        if (attachToRoot) {
            // root must be non-null whenever attachToRoot is true.
            root.addView(view);
        }
        return new WidgetThemesItemLayoutBindingImpl(view);
    }
}
