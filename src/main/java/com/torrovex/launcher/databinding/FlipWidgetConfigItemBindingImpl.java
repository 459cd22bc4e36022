/*
 * Builds the item binding by mapping five ids to slots 1 to 5. It passes the ConstraintLayout root
 * and four of the found views to the parent in that constructor's parameter order. A dirty flag
 * set at construction marks a pending bind until executeBindings clears it.
 */
package com.torrovex.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrovan.oreo.R;
import com.torrovex.launcher.view.InterceptFrameLayout;

public final class FlipWidgetConfigItemBindingImpl extends FlipWidgetConfigItemBinding {
    /**
     * widget_swipe takes slot 1 but is never passed to the parent, so only slots 0 and 2 to 5 end
     * up in fields.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.widget_swipe, 1);
        sViewsWithIds.put(R.id.widget_preview, 2);
        sViewsWithIds.put(R.id.widget_title, 3);
        sViewsWithIds.put(R.id.widget_edit, 4);
        sViewsWithIds.put(R.id.widget_delete, 5);
    }

    public FlipWidgetConfigItemBindingImpl(View root) {
        this(root, mapBindings(root, 6, null, sViewsWithIds));
    }

    private FlipWidgetConfigItemBindingImpl(View root, Object[] objArr) {
        // The parent expects flipWidgetItem, widgetDelete, widgetEdit, widgetPreview, widgetTitle,
        // so the slots go in the order 0, 5, 4, 2, 3.
        super(null, root, (ConstraintLayout) objArr[0], (AppCompatImageView) objArr[5], (ImageView) objArr[4], (InterceptFrameLayout) objArr[2], (TextView) objArr[3]);
        this.mDirtyFlags = -1L;
        this.flipWidgetItem.setTag(null);
        setRootTag(root);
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
