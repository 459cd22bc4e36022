/*
 * Declares typed references to the views of the flip widget item edit layout: seven
 * ShapeableImageView color items and the ConstraintLayout that holds them. inflate builds the view
 * tree and returns the concrete FlipWidgetItemEditLayoutBindingImpl. That class looks the views up
 * by id and passes them to this constructor, which stores each one once.
 */
package com.torrovex.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrovan.oreo.R;

public abstract class FlipWidgetItemEditLayoutBinding extends ViewDataBinding {

  public final ShapeableImageView widgetConfigColorItem1;

  public final ShapeableImageView widgetConfigColorItem2;

  public final ShapeableImageView widgetConfigColorItem3;

  public final ShapeableImageView widgetConfigColorItem4;

  public final ShapeableImageView widgetConfigColorItem5;

  public final ShapeableImageView widgetConfigColorItem6;

  public final ShapeableImageView widgetConfigColorItem7;

  public final ConstraintLayout widgetConfigColorLayout;

  /**
   * Sizes ViewDataBinding's set of observed local fields; zero means nothing in this binding is
   * watched for changes.
   */
  public static final int localFieldCount = 0;

  public FlipWidgetItemEditLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      ShapeableImageView widgetConfigColorItem1, ShapeableImageView widgetConfigColorItem2,
      ShapeableImageView widgetConfigColorItem3, ShapeableImageView widgetConfigColorItem4,
      ShapeableImageView widgetConfigColorItem5, ShapeableImageView widgetConfigColorItem6,
      ShapeableImageView widgetConfigColorItem7, ConstraintLayout widgetConfigColorLayout) {
    super(_bindingComponent, _root, localFieldCount);

    this.widgetConfigColorItem1 = widgetConfigColorItem1;
    this.widgetConfigColorItem2 = widgetConfigColorItem2;
    this.widgetConfigColorItem3 = widgetConfigColorItem3;
    this.widgetConfigColorItem4 = widgetConfigColorItem4;
    this.widgetConfigColorItem5 = widgetConfigColorItem5;
    this.widgetConfigColorItem6 = widgetConfigColorItem6;
    this.widgetConfigColorItem7 = widgetConfigColorItem7;
    this.widgetConfigColorLayout = widgetConfigColorLayout;
  }

    /** Inflates the layout and binds its views; the root joins the parent when attachToRoot is set. */
    public static FlipWidgetItemEditLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false still lets a non-null root supply the layout params;
        // with attachToRoot true, a null root throws NullPointerException at addView.
        View view = inflater.inflate(R.layout.flip_widget_item_edit_layout, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // Each call creates a new view tree and a new binding; nothing is cached.
        return new FlipWidgetItemEditLayoutBindingImpl(view);
    }
}
