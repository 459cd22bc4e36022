/*
 * Binds the quick setting function fragment layout. It maps a title and a RecyclerView by id into
 * three slots and exposes only the RecyclerView, as functionRv. It then tags the root and requests
 * a rebind whose executeBindings only clears the dirty flags.
 */
package com.torrovex.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.welrovan.oreo.R;

import androidx.databinding.ViewDataBinding;

public final class QuickSettingFunctionFragmentBindingImpl extends ViewDataBinding  {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.function_title, 1);
        sViewsWithIds.put(R.id.function_rv, 2);
    }

    public final androidx.recyclerview.widget.RecyclerView functionRv;
    private long mDirtyFlags = -1L;

    public QuickSettingFunctionFragmentBindingImpl(View root) {
        super(null, root, 0);
        Object[] bindings = mapBindings(root, 3, null, sViewsWithIds);
        // functionRv is slot 2 (R.id.function_rv); the title in slot 1 is cast but not kept, and
        // either cast throws ClassCastException if the layout's view type differs.
        final androidx.recyclerview.widget.RecyclerView recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        final android.widget.TextView functionTitle = (android.widget.TextView) bindings[1];
        functionRv = recyclerView;
        final androidx.constraintlayout.widget.ConstraintLayout rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Any nonzero value means a rebind is pending; hasPendingBindings compares only with 0.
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
