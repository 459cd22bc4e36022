/*
 * Maps layout resource ids to data-binding objects for three widget layouts. A static table turns
 * each known layout id into a local code. getDataBinder(View, int) checks the root view's tag
 * against the expected tag for that code, builds the matching binding from the views it collects,
 * and marks it dirty so that it binds. Unknown layout ids yield null. collectDependencies returns
 * three other mappers, in a fixed order, for layouts outside this table.
 */
package com.welrovan.cmnwidgetsdk;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AnalogClock;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrovan.oreo.R;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import unnamed.LibsWidgetThemesItemBinding;
import unnamed.ErrorHelper;
import unnamed.TextUtils2;
import androidx.databinding.ViewDataBinding;
import unnamed.WidgetSdkClockWidgetBinding;
import unnamed.WidgetSdkCustomTextClockBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_LIBSWIDGETTHEMESITEMLAYOUT = 1;

  private static final int LAYOUT_WIDGETSDKCLOCKWIDGETLAYOUT = 2;

  private static final int LAYOUT_WIDGETSDKCUSTOMTEXTCLOCKLAYOUT = 3;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libs_widget_themes_item_layout, LAYOUT_LIBSWIDGETTHEMESITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_sdk_clock_widget_layout, LAYOUT_WIDGETSDKCLOCKWIDGETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_sdk_custom_text_clock_layout, LAYOUT_WIDGETSDKCUSTOMTEXTCLOCKLAYOUT);
  }

  @Override
  public final ViewDataBinding getDataBinder(View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag on the inflated root names the layout variant it came from. Without a tag the
      // ErrorHelper call is made, and the null return follows it.
      if(tag == null) {
        ErrorHelper.throwRuntime("view must have a tag");
        return null;
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LIBSWIDGETTHEMESITEMLAYOUT: {
          if ("layout/libs_widget_themes_item_layout_0".equals(tag)) {
            return new LibsWidgetThemesItemBinding(view);
          }
          ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for libs_widget_themes_item_layout is invalid. Received: "));
          return null;
        }
        case  LAYOUT_WIDGETSDKCLOCKWIDGETLAYOUT: {
          if ("layout/widget_sdk_clock_widget_layout_0".equals(tag)) {
            // Three bound views are collected; per the casts below, index 0 is the root
            // ConstraintLayout and indexes 1 and 2 are the two AnalogClocks.
            Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, WidgetSdkClockWidgetBinding.viewsWithIds);
            AnalogClock secondClock = (AnalogClock) bindings[2];
            AnalogClock firstClock = (AnalogClock) bindings[1];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            WidgetSdkClockWidgetBinding binding = new WidgetSdkClockWidgetBinding(null, view, secondClock, firstClock, rootLayout);
            // Setting -1L turns on every dirty bit before invalidateAll requests the first full
            // bind.
            binding.dirtyFlags = -1L;
            // The layout tag is cleared only after it matched above, and the binding is then
            // stored on the root under R.id.dataBinding so it can be found from the view.
            binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for widget_sdk_clock_widget_layout is invalid. Received: "));
          return null;
        }
        case  LAYOUT_WIDGETSDKCUSTOMTEXTCLOCKLAYOUT: {
          if ("layout/widget_sdk_custom_text_clock_layout_0".equals(tag)) {
            // Two views are collected here: index 0 is the root ConstraintLayout and index 1 an
            // ImageView.
            Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, WidgetSdkCustomTextClockBinding.viewsWithIds);
            // only checks that the bound view is an ImageView
            ImageView imageView = (ImageView) bindings[1];
            WidgetSdkCustomTextClockBinding binding = new WidgetSdkCustomTextClockBinding(null, view, 0);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            // The dirty flag is set while holding the binding's lock, then requestRebind schedules
            // the bind.
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for widget_sdk_custom_text_clock_layout is invalid. Received: "));
          return null;
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(int layoutId, View[] views) {
    // An empty array returns null at once; a non-empty array also yields null, after the tag check
    // on the first view for a known layout id.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        ErrorHelper.throwRuntime("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.midelor.freestyle.DataBinderMapperImpl());
    result.add(new com.midelor.util.DataBinderMapperImpl());
    return result;
  }
}
