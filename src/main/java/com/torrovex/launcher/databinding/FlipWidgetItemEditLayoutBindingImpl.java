/*
 * Concrete binding for the flip widget item edit layout. The constructor maps the inflated tree
 * into an 8-slot array, with slot 0 as the root ConstraintLayout and slots 1 to 7 as the color
 * items found through sViewsWithIds. It passes them to the superclass constructor in that order,
 * registers itself on the root and requests a rebind. The dirty flags only signal a pending
 * rebind; executeBindings resets them and sets no view values.
 */
package com.torrovex.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.welrovan.oreo.R;

public final class FlipWidgetItemEditLayoutBindingImpl extends FlipWidgetItemEditLayoutBinding  {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.widget_config_color_item_1, 1);
        sViewsWithIds.put(R.id.widget_config_color_item_2, 2);
        sViewsWithIds.put(R.id.widget_config_color_item_3, 3);
        sViewsWithIds.put(R.id.widget_config_color_item_4, 4);
        sViewsWithIds.put(R.id.widget_config_color_item_5, 5);
        sViewsWithIds.put(R.id.widget_config_color_item_6, 6);
        sViewsWithIds.put(R.id.widget_config_color_item_7, 7);
    }

    private long mDirtyFlags = -1L;

    public FlipWidgetItemEditLayoutBindingImpl(View root) {
        this(root, mapBindings(root, 8, null, sViewsWithIds));
    }

    private FlipWidgetItemEditLayoutBindingImpl(View root0, Object[] bindings) {
        super(null, root0, (ShapeableImageView) bindings[1], (ShapeableImageView) bindings[2], (ShapeableImageView) bindings[3], (ShapeableImageView) bindings[4], (ShapeableImageView) bindings[5], (ShapeableImageView) bindings[6], (ShapeableImageView) bindings[7], (ConstraintLayout) bindings[0]);
        // widgetConfigColorLayout is the root view itself (slot 0), so this clears the root's tag
        // before setRootTag records the binding on it.
        widgetConfigColorLayout.setTag(null);
        setRootTag(root0);
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
            synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
