/*
 * Finds the data-binding objects for twelve layouts of this module. A static table turns each
 * layout resource id into an index from 1 to 12. getDataBinder looks up that index, checks that
 * the root view's tag names the expected layout, and builds the matching binding class. Layouts
 * this mapper does not list are left to the four mappers returned by collectDependencies, which
 * the data-binding library also checks. The static initializer fills the table when the class
 * loads, before any lookup.
 */
package com.android.wallpaper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerPanelView;
import com.welrovan.oreo.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorPickerHueBottomLayoutBinding;
import unnamed.ColorSchemeDialogTestLayoutBinding;
import unnamed.ColorKeyBinding;
import androidx.databinding.DataBinderMapper;
import unnamed.DialogDownloadProgressBinding;
import unnamed.IconBackLayoutItemBinding;
import unnamed.IconDecLayoutItemBinding;
import unnamed.IconDecLocationBottomLayoutBinding;
import unnamed.IconMaskLayoutItemBinding;
import unnamed.IconPackEditItemBinding;
import unnamed.ShadowSettingsBinding;
import unnamed.IconShapeEditItemBinding;
import unnamed.IconStrokeEditItemBinding;
import unnamed.ErrorHelper;
import unnamed.TextUtils2;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to the switch index used in getDataBinder. A missing key reads
     * back as 0, so 0 means the layout is unknown. The initial capacity of 12 matches the number
     * of entries added in the static block.
     */
    public static final SparseIntArray layoutIdToIndex = new SparseIntArray(12);

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.extra.iconshape.DataBinderMapperImpl());
        arrayList.add(new com.galnerel.edit.studio.DataBinderMapperImpl());
        arrayList.add(new com.midelor.util.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        int layoutIndex = layoutIdToIndex.get(layoutId);
        // For a layout id never added to the table, get returns 0, so the method returns null and
        // leaves the view to the other mappers.
        if (layoutIndex <= 0) {
            return null;
        }
        // Data-binding layouts carry a root tag of the form layout/<name>_0. The tag confirms that
        // the view came from the layout the id names.
        Object tag = view.getTag();
        if (tag != null) {
            switch (layoutIndex) {
                case 1:
                    if ("layout/color_picker_hue_bottom_layout_0".equals(tag)) {
                        return new ColorPickerHueBottomLayoutBinding(view);
                    }
                    // Each case accepts exactly one tag string. The message is built from the
                    // received tag and passed to ErrorHelper. The return after it is reached only
                    // if that call returns normally.
                    ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for color_picker_hue_bottom_layout is invalid. Received: "));
                    return null;
                case 2:
                    if ("layout/color_scheme_dialog_test_layout_0".equals(tag)) {
                        return new ColorSchemeDialogTestLayoutBinding(view);
                    }
                    ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for color_scheme_dialog_test_layout is invalid. Received: "));
                    return null;
                case 3:
                    if ("layout/color_scheme_dialog_test_layout_item_0".equals(tag)) {
                        return new ColorKeyBinding(view);
                    }
                    ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for color_scheme_dialog_test_layout_item is invalid. Received: "));
                    return null;
                case 4:
                    if ("layout/dialog_download_progress_0".equals(tag)) {
                        return new DialogDownloadProgressBinding(view);
                    }
                    ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for dialog_download_progress is invalid. Received: "));
                    return null;
                case 5:
                    if ("layout/icon_back_layout_item_0".equals(tag)) {
                        return new IconBackLayoutItemBinding(view);
                    }
                    ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for icon_back_layout_item is invalid. Received: "));
                    return null;
                case 6:
                    if ("layout/icon_dec_layout_item_0".equals(tag)) {
                        return new IconDecLayoutItemBinding(view);
                    }
                    ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for icon_dec_layout_item is invalid. Received: "));
                    return null;
                case 7:
                    if ("layout/icon_dec_location_bottom_layout_0".equals(tag)) {
                        return new IconDecLocationBottomLayoutBinding(view);
                    }
                    ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for icon_dec_location_bottom_layout is invalid. Received: "));
                    return null;
                case 8:
                    if ("layout/icon_mask_layout_item_0".equals(tag)) {
                        return new IconMaskLayoutItemBinding(view);
                    }
                    ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for icon_mask_layout_item is invalid. Received: "));
                    return null;
                case 9:
                    if ("layout/icon_pack_edit_item_0".equals(tag)) {
                        return new IconPackEditItemBinding(view);
                    }
                    ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for icon_pack_edit_item is invalid. Received: "));
                    return null;
                case 10:
                    // This binding is assembled here step by step instead of by one constructor
                    // call. The views are collected by index, the root tag is cleared and the
                    // binding is marked dirty.
                    if ("layout/icon_shadow_edit_bottom_layout_0".equals(tag)) {
                        Object obj = ShadowSettingsBinding.sViewsWithIds;
                        // mapBindings walks the view tree and fills 23 slots, with slot 0 as the
                        // root. The casts below fix which view type each slot must hold, so
                        // reordering views in the layout means changing these indices.
                        Object[] mapBindings = ViewDataBinding.mapBindings(view, 23, null, ShadowSettingsBinding.sViewsWithIds);
                        LinearLayout linearLayout = (LinearLayout) mapBindings[15];
                        AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) mapBindings[18];
                        TextView textView = (TextView) mapBindings[17];
                        TextView textView2 = (TextView) mapBindings[16];
                        LinearLayout linearLayout2 = (LinearLayout) mapBindings[1];
                        LinearLayout linearLayout3 = (LinearLayout) mapBindings[7];
                        AppCompatSeekBar appCompatSeekBar2 = (AppCompatSeekBar) mapBindings[10];
                        TextView textView3 = (TextView) mapBindings[9];
                        TextView textView4 = (TextView) mapBindings[8];
                        LinearLayout linearLayout4 = (LinearLayout) mapBindings[19];
                        AppCompatSeekBar appCompatSeekBar3 = (AppCompatSeekBar) mapBindings[22];
                        TextView textView5 = (TextView) mapBindings[21];
                        TextView textView6 = (TextView) mapBindings[20];
                        LinearLayout linearLayout5 = (LinearLayout) mapBindings[3];
                        TextView textView7 = (TextView) mapBindings[5];
                        TextView textView8 = (TextView) mapBindings[4];
                        ColorPickerPanelView colorPickerPanelView = (ColorPickerPanelView) mapBindings[2];
                        AppCompatSeekBar appCompatSeekBar4 = (AppCompatSeekBar) mapBindings[6];
                        LinearLayout linearLayout6 = (LinearLayout) mapBindings[11];
                        AppCompatSeekBar appCompatSeekBar5 = (AppCompatSeekBar) mapBindings[14];
                        TextView textView9 = (TextView) mapBindings[13];
                        TextView textView10 = (TextView) mapBindings[12];
                        // Created with no binding component and zero local field observers.
                        ShadowSettingsBinding iconShadowEditBottomLayoutBinding = new ShadowSettingsBinding(null, view, 0);
                        // All dirty bits are set while the views are wired up.
                        iconShadowEditBottomLayoutBinding.mDirtyFlags = -1L;
                        ((LinearLayout) mapBindings[0]).setTag(null);
                        // Stores the binding on the root view, so a later lookup on that view
                        // finds this instance.
                        iconShadowEditBottomLayoutBinding.setRootTag(view);
                        // Inside the binding's own monitor, the flags are reduced to only the
                        // lowest bit before the rebind is requested.
                        synchronized (iconShadowEditBottomLayoutBinding) {
                            iconShadowEditBottomLayoutBinding.mDirtyFlags = 1L;
                        }
                        // Schedules the bindings to run later instead of running them now. A
                        // caller that needs the values at once can call executePendingBindings.
                        iconShadowEditBottomLayoutBinding.requestRebind();
                        return iconShadowEditBottomLayoutBinding;
                    }
                    ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for icon_shadow_edit_bottom_layout is invalid. Received: "));
                    return null;
                case 11:
                    if ("layout/icon_shape_edit_item_0".equals(tag)) {
                        return new IconShapeEditItemBinding(view);
                    }
                    ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for icon_shape_edit_item is invalid. Received: "));
                    return null;
                case 12:
                    if ("layout/icon_stroke_edit_item_0".equals(tag)) {
                        return new IconStrokeEditItemBinding(view);
                    }
                    ErrorHelper.throwIllegalArgument(TextUtils2.concat(tag, "The tag for icon_stroke_edit_item is invalid. Received: "));
                    return null;
                default:
                    // Reached only by an index stored in the table that has no case here.
                    return null;
            }
        } else {
            // A view without a tag cannot be matched, so a known layout id paired with an untagged
            // view ends here.
            ErrorHelper.throwRuntime("view must have a tag");
            return null;
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(int layoutId, View[] views) {
        if (views.length == 0 || layoutIdToIndex.get(layoutId) <= 0) {
            return null;
        }
        if (views[0].getTag() == null) {
            ErrorHelper.throwRuntime("view must have a tag");
        }
        return null;
    }

    static {
        // Each index stored here must match a case in getDataBinder. Adding a layout needs both a
        // put and a case, and reusing an index would send two layouts to the same binding class.
        SparseIntArray sparseIntArray = layoutIdToIndex;
        sparseIntArray.put(R.layout.color_picker_hue_bottom_layout, 1);
        sparseIntArray.put(R.layout.color_scheme_dialog_test_layout, 2);
        sparseIntArray.put(R.layout.color_scheme_dialog_test_layout_item, 3);
        sparseIntArray.put(R.layout.dialog_download_progress, 4);
        sparseIntArray.put(R.layout.icon_back_layout_item, 5);
        sparseIntArray.put(R.layout.icon_dec_layout_item, 6);
        sparseIntArray.put(R.layout.icon_dec_location_bottom_layout, 7);
        sparseIntArray.put(R.layout.icon_mask_layout_item, 8);
        sparseIntArray.put(R.layout.icon_pack_edit_item, 9);
        sparseIntArray.put(R.layout.icon_shadow_edit_bottom_layout, 10);
        sparseIntArray.put(R.layout.icon_shape_edit_item, 11);
        sparseIntArray.put(R.layout.icon_stroke_edit_item, 12);
    }
}
