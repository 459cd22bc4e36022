/*
 * Maps two native-ad layout ids to their data-binding classes, checking that the root view's tag
 * names the expected layout before it builds a binding. The static table layoutTypes turns a
 * layout id into a small code, 1 or 2. Both getDataBinder overloads switch on that code.
 * collectDependencies lists the other mappers that are consulted alongside this one.
 */
package com.da.config;

import android.util.SparseIntArray;
import android.view.View;

import com.welrovan.oreo.R;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import unnamed.GntAdNativeLayoutBinding;
import unnamed.NativeAdBinding;
import unnamed.ErrorHelper;
import unnamed.TextUtils2;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to a code. SparseIntArray.get returns 0 for an unknown id, and both binders
   * treat that as not handled here and answer null.
   */
  public static final SparseIntArray layoutTypes = new SparseIntArray(2);

  static {
    layoutTypes.put(R.layout.gnt_ad_native_layout, 1);
    layoutTypes.put(R.layout.gnt_medium_template_view, 2);
  }

  @Override
  public final List collectDependencies() {
    ArrayList result = new ArrayList<>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.midelor.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(View view, int layoutId) {
    int tag = layoutTypes.get(layoutId);
    if(tag <= 0) {
      return null;
    }
    // The tag on the inflated root must equal the expected layout string. A null tag or any other
    // value goes to ErrorHelper, and null is returned only if that call returns.
    Object object = view.getTag();
    if(object == null) {
      ErrorHelper.throwRuntime("view must have a tag");
      return null;
    }
    switch(tag) {
      case  1: {
        if("layout/gnt_ad_native_layout_0".equals(object)) {
          return new GntAdNativeLayoutBinding(new View[]{view});
        }
        ErrorHelper.throwIllegalArgument(TextUtils2.concat(object, "The tag for gnt_ad_native_layout is invalid. Received: "));
        return null;
      }
      case  2: {
        if("layout/gnt_medium_template_view_0".equals(object)) {
          return new NativeAdBinding(new View[]{view});
        }
        ErrorHelper.throwIllegalArgument(TextUtils2.concat(object, "The tag for gnt_medium_template_view is invalid. Received: "));
        return null;
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(int layoutId, View[] views) {
    // An empty array has no root whose tag could be checked, so nothing is bound.
    if(views.length == 0) {
      return null;
    }
    int tag = layoutTypes.get(layoutId);
    if(tag <= 0) {
      return null;
    }
    // Only the first view's tag decides the match, but every view in the array is passed to the
    // binding.
    Object object = views[0].getTag();
    if(object == null) {
      ErrorHelper.throwRuntime("view must have a tag");
      return null;
    }
    switch(tag) {
      case  1: {
        if("layout/gnt_ad_native_layout_0".equals(object)) {
          return new GntAdNativeLayoutBinding(views);
        }
        ErrorHelper.throwIllegalArgument(TextUtils2.concat(object, "The tag for gnt_ad_native_layout is invalid. Received: "));
        return null;
      }
      case  2: {
        if("layout/gnt_medium_template_view_0".equals(object)) {
          return new NativeAdBinding(views);
        }
        ErrorHelper.throwIllegalArgument(TextUtils2.concat(object, "The tag for gnt_medium_template_view is invalid. Received: "));
        return null;
      }
    }
    return null;
  }
}
