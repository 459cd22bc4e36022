/*
 * Binds the same ten ids to the same slots as ActivityPrimeS20BindingImpl and passes the same four
 * views to the parent. One dirty flag marks a pending bind: the constructor sets it to 1 and
 * requests a rebind, executeBindings resets it to 0, and hasPendingBindings reads it under the
 * same lock.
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

public final class ActivityPrimeS20BindingLandImpl extends ActivityPrimeS20Binding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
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
    /**
     * Starts at -1 from this initializer, which runs after the parent constructor returns; the
     * constructor body then sets it to 1 before requesting a rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityPrimeS20BindingLandImpl(View root) {
        this(root, mapBindings(root, 11, null, sViewsWithIds));
    }

    private ActivityPrimeS20BindingLandImpl(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[2], (TextView) bindings[5], (RecyclerView) bindings[3], (ConstraintLayout) bindings[0]);
        ImageView close = (ImageView) bindings[1];
        LinearLayout pageIndicator = (LinearLayout) bindings[4];
        ProgressBar progress = (ProgressBar) bindings[10];
        TextView subMsg = (TextView) bindings[8];
        Guideline topDivide = (Guideline) bindings[9];
        LinearLayout yearSubContainer = (LinearLayout) bindings[6];
        TextView yearSubTextview = (TextView) bindings[7];
        // this.root is the ConstraintLayout from slot 0 that the parent constructor has just
        // stored, so it is usable here; its tag is cleared before setRootTag attaches this binding
        // to the root view.
        this.root.setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns true while the flag is nonzero, for example 1 from construction until
     * executeBindings resets it to 0; the read holds the same lock as every write.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
}
