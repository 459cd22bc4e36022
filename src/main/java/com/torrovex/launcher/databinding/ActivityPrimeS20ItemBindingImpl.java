/*
 * Binds a two-view item layout: a ShapeableImageView in slot 1 and a TextView in slot 2 under a
 * ConstraintLayout root, both kept as final fields. It sets a dirty flag at construction and
 * requests a rebind. executeBindings then clears the flag without writing to the views.
 */
package com.torrovex.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.welrovan.oreo.R;

import androidx.databinding.ViewDataBinding;

public final class ActivityPrimeS20ItemBindingImpl extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;
    public final ShapeableImageView iv;
    private long mDirtyFlags;
    public final TextView tv;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv, 2);
    }

    public ActivityPrimeS20ItemBindingImpl(View root) {
        // Array size 3 covers the root in slot 0 plus the two mapped ids.
        this(root, mapBindings(root, 3, null, sViewsWithIds));
    }

    private ActivityPrimeS20ItemBindingImpl(View root, Object[] objArr) {
        super(null, root, 0);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(root);
        // The final fields are assigned from slots 1 and 2; the casts throw ClassCastException if
        // the views at those ids have other types.
        this.iv = (ShapeableImageView) objArr[1];
        this.tv = (TextView) objArr[2];
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
