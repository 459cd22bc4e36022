/*
 * Maps each of the studio's layout ids to a new instance of its binding class built on the given
 * root view, testing one id after another. Any other id yields null. The overload for several root
 * views binds nothing.
 */
package com.galnerel.edit.studio;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.welrovan.oreo.R;

import unnamed.ActivityMainBinding;
import unnamed.ColorEditBinding;
import unnamed.DecorationItemBinding;
import unnamed.LibGlossyConfigBottomContainerBinding;
import unnamed.LibSeekbarContainerBinding;
import unnamed.ShapeEditorBinding;

/** The icon studio module's binding mapper: its layouts and their binding classes. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        if (layoutId == R.layout.activity_main) {
            return new ActivityMainBinding(view);
        }
        if (layoutId == R.layout.lib_seekbar_container) {
            return new LibSeekbarContainerBinding(view);
        }
        if (layoutId == R.layout.lib_glossy_config_bottom_container) {
            return new LibGlossyConfigBottomContainerBinding(view);
        }
        if (layoutId == R.layout.lib_shape_edit_bottom_container) {
            // Layout names and binding class names differ here: the shape and colour edit
            // containers bind to ShapeEditorBinding and ColorEditBinding.
            return new ShapeEditorBinding(view);
        }
        if (layoutId == R.layout.lib_color_edit_bottom_container) {
            return new ColorEditBinding(view);
        }
        if (layoutId == R.layout.lib_decoration_display_item) {
            return new DecorationItemBinding(view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(int layoutId, View[] views) {
        return null;
    }
}
