/*
 * Binds the icon layout activity, whose root holds an included icon_layout_main layout and a
 * toolbar. The constructor maps three slots, takes the included layout's IconLayoutMainBindingImpl
 * from slot 1, links it as a contained binding and invalidates both. hasPendingBindings reports
 * work while either binding is dirty. executeBindings clears its own flags and then runs the
 * included binding's pending work.
 */
package com.torrovex.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.welrovan.oreo.R;

import androidx.databinding.ViewDataBinding;

public final class IconLayoutActivityBindingImpl extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only entry 0 is filled: the view in slot 0 (the root) contains the include, whose
        // binding object, not a plain view, goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.layouts[0] = new String[]{"icon_layout_main"};
        sIncludes.indexes[0] = new int[]{1};
        sIncludes.layoutIds[0] = new int[]{R.layout.icon_layout_main};
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    public final IconLayoutMainBindingImpl iconLayoutMain;
    private long mDirtyFlags = -1L;

    public IconLayoutActivityBindingImpl(View root) {
        super(null, root, 1);
        Object[] bindings = mapBindings(root, 3, sIncludes, sViewsWithIds);
        final IconLayoutMainBindingImpl mainBinding = (IconLayoutMainBindingImpl) bindings[1];
        final MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
        iconLayoutMain = mainBinding;
        // Makes this binding the parent of the included one, so a rebind that the included binding
        // requests is routed here.
        setContainedBinding(iconLayoutMain);
        final RelativeLayout rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        iconLayoutMain.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iconLayoutMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void executeBindings() {
            synchronized(this) {
            mDirtyFlags = 0L;
        }
        iconLayoutMain.executePendingBindings();
    }
}
