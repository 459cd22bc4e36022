/*
 * Binds the set-default-launcher dialog layout: it maps seven views by id, plus the root, into
 * eight slots. It keeps the latter and set_default TextViews and the not_show CheckBox in public
 * fields. It then tags the root with this binding and requests a rebind; executeBindings only
 * clears the dirty flags, since no view values are bound.
 */
package com.torrovex.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.welrovan.oreo.R;

import androidx.databinding.ViewDataBinding;

public final class SetDefaultLauncherDialogBindingImpl extends ViewDataBinding  {

    /**
     * Indexes follow table order: bottom_container 1, title 2, message 3, latter 4, set_default 5,
     * not_show 6 and logo 7; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bottom_container, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.latter, 4);
        sViewsWithIds.put(R.id.set_default, 5);
        sViewsWithIds.put(R.id.not_show, 6);
        sViewsWithIds.put(R.id.logo, 7);
    }

    public final android.widget.TextView latter;

    public final android.widget.CheckBox notShow;

    public final android.widget.TextView setDefault;
    private long mDirtyFlags = -1L;

    public SetDefaultLauncherDialogBindingImpl(View root) {
        super(null, root, 0);
        Object[] bindings = mapBindings(root, 8, null, sViewsWithIds);
        final androidx.constraintlayout.widget.ConstraintLayout bottomContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // The container, logo, message and title are cast but not stored; each cast fails with
        // ClassCastException if the layout changes that view's type.
        final android.widget.TextView latter = (android.widget.TextView) bindings[4];
        final android.widget.FrameLayout logo = (android.widget.FrameLayout) bindings[7];
        final android.widget.TextView message = (android.widget.TextView) bindings[3];
        final android.widget.CheckBox notShow = (android.widget.CheckBox) bindings[6];
        final android.widget.TextView setDefault = (android.widget.TextView) bindings[5];
        final android.widget.TextView title = (android.widget.TextView) bindings[2];
        // Locals shadow the public fields, so the fields are set through this.
        this.latter = latter;
        this.notShow = notShow;
        this.setDefault = setDefault;
        final androidx.constraintlayout.widget.ConstraintLayout rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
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
