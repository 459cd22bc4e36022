/*
 * Binds the activity layout by mapping ten view ids to fixed array slots and handing four of the
 * found views to the parent constructor. A dirty flag tracks whether a bind is pending: the
 * constructor sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it. No values are written into the views, so a binding pass only resets the flag.
 */
package com.torrovex.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;

public final class ActivityPrimeS20BindingImpl extends ActivityPrimeS20Binding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns; the constructor reads
     * slot 0 as the root, so ids start at 1 and the size passed below is 11.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.close, 1);
        sViewsWithIds.put(R.id.launcher_vip, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.page_indicator, 4);
        sViewsWithIds.put(R.id.one_time_buy_container, 5);
        sViewsWithIds.put(R.id.year_sub_container, 6);
        sViewsWithIds.put(R.id.year_sub_textview, 7);
        sViewsWithIds.put(R.id.sub_msg, 8);
        sViewsWithIds.put(R.id.top_divide, 9);
        sViewsWithIds.put(R.id.progress, 10);
    }

    public ActivityPrimeS20BindingImpl(View root) {
        this(root, mapBindings(root, 11, null, sViewsWithIds));
    }

    /**
     * The indexes must match sViewsWithIds: launcher_vip is slot 2 and one_time_buy_container slot
     * 5, so both reach the parent as TextViews; each cast throws ClassCastException if the layout
     * puts another view type at that id.
     */
    private ActivityPrimeS20BindingImpl(View root, Object[] objArr) {
        super(null, root, (TextView) objArr[2], (TextView) objArr[5], (RecyclerView) objArr[3], (ConstraintLayout) objArr[0]);
        ImageView close = (ImageView) objArr[1];
        LinearLayout pageIndicator = (LinearLayout) objArr[4];
        ProgressBar progress = (ProgressBar) objArr[10];
        TextView subMsg = (TextView) objArr[8];
        Guideline topDivide = (Guideline) objArr[9];
        LinearLayout yearSubContainer = (LinearLayout) objArr[6];
        TextView yearSubTextview = (TextView) objArr[7];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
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
