/*
 * Finds the generated ViewDataBinding class that matches a layout resource id and the tag on an
 * inflated root view. A static SparseIntArray, filled once when the class loads, turns each
 * R.layout id into a local constant from 1 to 22. getDataBinder(View, int) switches on that
 * constant and compares the root view's tag string to pick the binding class to build. Layouts not
 * in the table give null from both getDataBinder overloads. collectDependencies returns a new list
 * of fourteen mapper instances from other packages. The table is only read after the static block,
 * so instances hold no state of their own.
 */
package com.torrovex.launcher;

import android.util.SparseIntArray;
import android.view.View;

import com.welrovan.oreo.R;
import com.torrovex.launcher.databinding.ActivityPrimeS20BindingImpl;
import com.torrovex.launcher.databinding.ActivityPrimeS20BindingLandImpl;
import com.torrovex.launcher.databinding.ActivityPrimeS20ItemBindingImpl;
import com.torrovex.launcher.databinding.ClockFreeStyleTextClockLayoutBindingImpl;
import com.torrovex.launcher.databinding.CustomTextClockLayoutBindingImpl;
import com.torrovex.launcher.databinding.CustomWidgetImageViewChildBindingImpl;
import com.torrovex.launcher.databinding.CustomWidgetMarqueeTextViewChildBindingImpl;
import com.torrovex.launcher.databinding.CustomWidgetShapeImageViewChildBindingImpl;
import com.torrovex.launcher.databinding.CustomWidgetTextClockChildBindingImpl;
import com.torrovex.launcher.databinding.CustomWidgetTextViewChildBindingImpl;
import com.torrovex.launcher.databinding.FlipWidgetConfigItemBindingImpl;
import com.torrovex.launcher.databinding.FlipWidgetConfigLayoutBindingImpl;
import com.torrovex.launcher.databinding.FlipWidgetItemEditLayoutBindingImpl;
import com.torrovex.launcher.databinding.IconLayoutActivityBindingImpl;
import com.torrovex.launcher.databinding.IconLayoutMainBindingImpl;
import com.torrovex.launcher.databinding.LibClockWidgetLayoutBindingImpl;
import com.torrovex.launcher.databinding.QuickSettingFunctionFragmentBindingImpl;
import com.torrovex.launcher.databinding.SetDefaultLauncherDialogBindingImpl;
import com.torrovex.launcher.databinding.ThemeSelectItemLayoutBindingImpl;
import com.torrovex.launcher.databinding.ThemeSelectLayoutBindingImpl;
import com.torrovex.launcher.databinding.WallpaperSelectItemLayoutBindingImpl;
import com.torrovex.launcher.databinding.WallpaperSelectLayoutBindingImpl;
import com.torrovex.launcher.databinding.WidgetThemesItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.List;

import unnamed.ErrorHelper;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import unnamed.TextUtils2;

/**
 * Implementation of {@link DataBinderMapper} that maps the layout resources of this module to
 * their {@link ViewDataBinding} classes and lists the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder treats any value of 0 or less as "not this module's layout". Each
   * constant must be unique and must match exactly one case label in the switch.
   */
  private static final int LAYOUT_ACTIVITYPRIMES20 = 1;

  private static final int LAYOUT_ACTIVITYPRIMES20ITEM = 2;

  private static final int LAYOUT_CLOCKFREESTYLETEXTCLOCKLAYOUT = 3;

  private static final int LAYOUT_CUSTOMTEXTCLOCKLAYOUT = 4;

  private static final int LAYOUT_CUSTOMWIDGETIMAGEVIEWCHILD = 5;

  private static final int LAYOUT_CUSTOMWIDGETMARQUEETEXTVIEWCHILD = 6;

  private static final int LAYOUT_CUSTOMWIDGETSHAPEIMAGEVIEWCHILD = 7;

  private static final int LAYOUT_CUSTOMWIDGETTEXTCLOCKCHILD = 8;

  private static final int LAYOUT_CUSTOMWIDGETTEXTVIEWCHILD = 9;

  private static final int LAYOUT_FLIPWIDGETCONFIGITEM = 10;

  private static final int LAYOUT_FLIPWIDGETCONFIGLAYOUT = 11;

  private static final int LAYOUT_FLIPWIDGETITEMEDITLAYOUT = 12;

  private static final int LAYOUT_ICONLAYOUTACTIVITY = 13;

  private static final int LAYOUT_ICONLAYOUTMAIN = 14;

  private static final int LAYOUT_LIBCLOCKWIDGETLAYOUT = 15;

  private static final int LAYOUT_QUICKSETTINGFUNCTIONFRAGMENT = 16;

  private static final int LAYOUT_SETDEFAULTLAUNCHERDIALOG = 17;

  private static final int LAYOUT_THEMESELECTITEMLAYOUT = 18;

  private static final int LAYOUT_THEMESELECTLAYOUT = 19;

  private static final int LAYOUT_WALLPAPERSELECTITEMLAYOUT = 20;

  private static final int LAYOUT_WALLPAPERSELECTLAYOUT = 21;

  private static final int LAYOUT_WIDGETTHEMESITEMLAYOUT = 22;

  /**
   * The initial capacity of 22 equals the number of put calls below, so filling the table does not
   * grow it. The keys are R.layout ids and the values are the constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // A put with a key that is already present replaces its value. Two entries that shared an
    // R.layout id would therefore leave only the later constant reachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prime_s20, LAYOUT_ACTIVITYPRIMES20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prime_s20_item, LAYOUT_ACTIVITYPRIMES20ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clock_free_style_text_clock_layout, LAYOUT_CLOCKFREESTYLETEXTCLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_text_clock_layout, LAYOUT_CUSTOMTEXTCLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_widget_image_view_child, LAYOUT_CUSTOMWIDGETIMAGEVIEWCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_widget_marquee_text_view_child, LAYOUT_CUSTOMWIDGETMARQUEETEXTVIEWCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_widget_shape_image_view_child, LAYOUT_CUSTOMWIDGETSHAPEIMAGEVIEWCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_widget_text_clock_child, LAYOUT_CUSTOMWIDGETTEXTCLOCKCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_widget_text_view_child, LAYOUT_CUSTOMWIDGETTEXTVIEWCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flip_widget_config_item, LAYOUT_FLIPWIDGETCONFIGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flip_widget_config_layout, LAYOUT_FLIPWIDGETCONFIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flip_widget_item_edit_layout, LAYOUT_FLIPWIDGETITEMEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_layout_activity, LAYOUT_ICONLAYOUTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_layout_main, LAYOUT_ICONLAYOUTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_clock_widget_layout, LAYOUT_LIBCLOCKWIDGETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_setting_function_fragment, LAYOUT_QUICKSETTINGFUNCTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_default_launcher_dialog, LAYOUT_SETDEFAULTLAUNCHERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_select_item_layout, LAYOUT_THEMESELECTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_select_layout, LAYOUT_THEMESELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_select_item_layout, LAYOUT_WALLPAPERSELECTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_select_layout, LAYOUT_WALLPAPERSELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_themes_item_layout, LAYOUT_WIDGETTHEMESITEMLAYOUT);
  }

  /**
   * Returns a new ArrayList on every call. The capacity of 14 matches the fourteen add calls that
   * follow. Each element is a new mapper instance, so callers never share these objects through
   * this method.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.android.wallpaper.DataBinderMapperImpl());
    result.add(new com.da.config.DataBinderMapperImpl());
    result.add(new com.example.search.DataBinderMapperImpl());
    result.add(new com.extra.iconshape.DataBinderMapperImpl());
    result.add(new com.galnerel.edit.studio.DataBinderMapperImpl());
    result.add(new com.welrovan.cmnwidgetsdk.DataBinderMapperImpl());
    result.add(new com.welrovan.select.DataBinderMapperImpl());
    result.add(new com.welrovan.select.list.DataBinderMapperImpl());
    result.add(new com.welrovan.sidebar.DataBinderMapperImpl());
    result.add(new com.midelor.freestyle.DataBinderMapperImpl());
    result.add(new com.midelor.material.color.DataBinderMapperImpl());
    result.add(new com.midelor.util.DataBinderMapperImpl());
    result.add(new com.yanzhenjie.recyclerview.swipe.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds a binding only when layoutId is in the lookup table and view carries a non-null tag
   * that equals one of the expected strings for that layout.
   */
  @Override
  public final ViewDataBinding getDataBinder(View view, int layoutId) {
    // An id missing from the table reads as 0. For example, a layout from another module gets 0,
    // fails the check below, and the method returns null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong to this module. So a view from an
      // unrelated layout is never required to have a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag goes to ErrorHelper.throwRuntime. If that call returns, the else branch is
        // skipped and execution reaches the final return null.
        ErrorHelper.throwRuntime("view must have a tag");
      } else {
        // Each case compares a literal string with the tag through the literal's equals method. A
        // tag that is not a String never matches, and a null tag never reaches this point.
        switch(localizedLayoutId) {
          // This is the only layout with two accepted tags. For R.layout.activity_prime_s20, the
          // tag "layout-land/activity_prime_s20_0" gives ActivityPrimeS20BindingLandImpl and
          // "layout/activity_prime_s20_0" gives ActivityPrimeS20BindingImpl. The land tag is
          // tested first, but the two strings differ, so the order does not change the result.
          case  LAYOUT_ACTIVITYPRIMES20: {
            if ("layout-land/activity_prime_s20_0".equals(tag)) {
              return new ActivityPrimeS20BindingLandImpl(view);
            }
            if ("layout/activity_prime_s20_0".equals(tag)) {
              return new ActivityPrimeS20BindingImpl(view);
            }
            // Any other tag for this layout is passed, with a message naming the layout, to
            // TextUtils2.concat and then to ErrorHelper.throwIllegalArgument.
            ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for activity_prime_s20 is invalid. Received: "));
            // If the error helper returns normally, this break leaves the switch and the method
            // falls through to return null. Every other case ends the same way.
            break;
          }
          // Every remaining case accepts exactly one tag of the form "layout/<name>_0" and
          // constructs the single binding class for that layout.
          case  LAYOUT_ACTIVITYPRIMES20ITEM: {
            if ("layout/activity_prime_s20_item_0".equals(tag)) {
              return new ActivityPrimeS20ItemBindingImpl(view);
            }
            ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for activity_prime_s20_item is invalid. Received: "));
            break;
          }
          case  LAYOUT_CLOCKFREESTYLETEXTCLOCKLAYOUT: {
            if ("layout/clock_free_style_text_clock_layout_0".equals(tag)) {
              return new ClockFreeStyleTextClockLayoutBindingImpl(view);
            }
            ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for clock_free_style_text_clock_layout is invalid. Received: "));
            break;
          }
          case  LAYOUT_CUSTOMTEXTCLOCKLAYOUT: {
            if ("layout/custom_text_clock_layout_0".equals(tag)) {
              return new CustomTextClockLayoutBindingImpl(view);
            }
            ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for custom_text_clock_layout is invalid. Received: "));
            break;
          }
          case  LAYOUT_CUSTOMWIDGETIMAGEVIEWCHILD: {
            if ("layout/custom_widget_image_view_child_0".equals(tag)) {
              return new CustomWidgetImageViewChildBindingImpl(view);
            }
            ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for custom_widget_image_view_child is invalid. Received: "));
            break;
          }
          case  LAYOUT_CUSTOMWIDGETMARQUEETEXTVIEWCHILD: {
            if ("layout/custom_widget_marquee_text_view_child_0".equals(tag)) {
              return new CustomWidgetMarqueeTextViewChildBindingImpl(view);
            }
            ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for custom_widget_marquee_text_view_child is invalid. Received: "));
            break;
          }
          case  LAYOUT_CUSTOMWIDGETSHAPEIMAGEVIEWCHILD: {
            if ("layout/custom_widget_shape_image_view_child_0".equals(tag)) {
              return new CustomWidgetShapeImageViewChildBindingImpl(view);
            }
            ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for custom_widget_shape_image_view_child is invalid. Received: "));
            break;
          }
          case  LAYOUT_CUSTOMWIDGETTEXTCLOCKCHILD: {
            if ("layout/custom_widget_text_clock_child_0".equals(tag)) {
              return new CustomWidgetTextClockChildBindingImpl(view);
            }
            ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for custom_widget_text_clock_child is invalid. Received: "));
            break;
          }
          case  LAYOUT_CUSTOMWIDGETTEXTVIEWCHILD: {
            if ("layout/custom_widget_text_view_child_0".equals(tag)) {
              return new CustomWidgetTextViewChildBindingImpl(view);
            }
            ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for custom_widget_text_view_child is invalid. Received: "));
            break;
          }
          case  LAYOUT_FLIPWIDGETCONFIGITEM: {
            if ("layout/flip_widget_config_item_0".equals(tag)) {
              return new FlipWidgetConfigItemBindingImpl(view);
            }
            ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for flip_widget_config_item is invalid. Received: "));
            break;
          }
          case  LAYOUT_FLIPWIDGETCONFIGLAYOUT: {
            if ("layout/flip_widget_config_layout_0".equals(tag)) {
              return new FlipWidgetConfigLayoutBindingImpl(view);
            }
            ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for flip_widget_config_layout is invalid. Received: "));
            break;
          }
          case  LAYOUT_FLIPWIDGETITEMEDITLAYOUT: {
            if ("layout/flip_widget_item_edit_layout_0".equals(tag)) {
              return new FlipWidgetItemEditLayoutBindingImpl(view);
            }
            ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for flip_widget_item_edit_layout is invalid. Received: "));
            break;
          }
          case  LAYOUT_ICONLAYOUTACTIVITY: {
            if ("layout/icon_layout_activity_0".equals(tag)) {
              return new IconLayoutActivityBindingImpl(view);
            }
            ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for icon_layout_activity is invalid. Received: "));
            break;
          }
          case  LAYOUT_ICONLAYOUTMAIN: {
            if ("layout/icon_layout_main_0".equals(tag)) {
              return new IconLayoutMainBindingImpl(view);
            }
            ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for icon_layout_main is invalid. Received: "));
            break;
          }
          case  LAYOUT_LIBCLOCKWIDGETLAYOUT: {
            if ("layout/lib_clock_widget_layout_0".equals(tag)) {
              return new LibClockWidgetLayoutBindingImpl(view);
            }
            ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for lib_clock_widget_layout is invalid. Received: "));
            break;
          }
          case  LAYOUT_QUICKSETTINGFUNCTIONFRAGMENT: {
            if ("layout/quick_setting_function_fragment_0".equals(tag)) {
              return new QuickSettingFunctionFragmentBindingImpl(view);
            }
            ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for quick_setting_function_fragment is invalid. Received: "));
            break;
          }
          case  LAYOUT_SETDEFAULTLAUNCHERDIALOG: {
            if ("layout/set_default_launcher_dialog_0".equals(tag)) {
              return new SetDefaultLauncherDialogBindingImpl(view);
            }
            ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for set_default_launcher_dialog is invalid. Received: "));
            break;
          }
          case  LAYOUT_THEMESELECTITEMLAYOUT: {
            if ("layout/theme_select_item_layout_0".equals(tag)) {
              return new ThemeSelectItemLayoutBindingImpl(view);
            }
            ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for theme_select_item_layout is invalid. Received: "));
            break;
          }
          case  LAYOUT_THEMESELECTLAYOUT: {
            if ("layout/theme_select_layout_0".equals(tag)) {
              return new ThemeSelectLayoutBindingImpl(view);
            }
            ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for theme_select_layout is invalid. Received: "));
            break;
          }
          case  LAYOUT_WALLPAPERSELECTITEMLAYOUT: {
            if ("layout/wallpaper_select_item_layout_0".equals(tag)) {
              return new WallpaperSelectItemLayoutBindingImpl(view);
            }
            ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for wallpaper_select_item_layout is invalid. Received: "));
            break;
          }
          case  LAYOUT_WALLPAPERSELECTLAYOUT: {
            if ("layout/wallpaper_select_layout_0".equals(tag)) {
              return new WallpaperSelectLayoutBindingImpl(view);
            }
            ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for wallpaper_select_layout is invalid. Received: "));
            break;
          }
          // This is the last entry, constant 22. A layout added to the table also needs a case
          // here; without one, a valid id would skip every case and produce null without any error
          // call.
          case  LAYOUT_WIDGETTHEMESITEMLAYOUT: {
            if ("layout/widget_themes_item_layout_0".equals(tag)) {
              return new WidgetThemesItemLayoutBindingImpl(view);
            }
            ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for widget_themes_item_layout is invalid. Received: "));
            break;
          }
        }
      }
    }
    // Reached when the layout id is not in the table, or when an error helper call returned
    // instead of throwing.
    return null;
  }

  /**
   * The multi-view overload returns null at once for an empty array, so views[0] is never read out
   * of bounds. For any non-empty array it inspects only the first view's tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(int layoutId, View[] views) {
    if(views.length == 0) {
      return null;
    }
    // The same table lookup as the single-view overload. Ids from outside this module skip the tag
    // check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined, and a null tag is reported through ErrorHelper.throwRuntime.
      // None of the layouts in this table gets a binding built here, so every path that continues
      // returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        ErrorHelper.throwRuntime("view must have a tag");
      }
    }
    return null;
  }
}
