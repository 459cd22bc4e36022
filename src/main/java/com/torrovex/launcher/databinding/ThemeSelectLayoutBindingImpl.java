/*
 * Binds a theme selection screen layout and exposes its list and its image view as fields. The
 * constructor casts slots from mapBindings, where sViewsWithIds gives each id its slot and slot 0
 * is the root. It then marks the binding dirty and requests a rebind. executeBindings just resets
 * the flag, so hasPendingBindings reports true only from construction until the first binding
 * pass.
 */
package com.torrovex.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;

import androidx.databinding.ViewDataBinding;

public final class ThemeSelectLayoutBindingImpl extends ViewDataBinding  {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_drawer_style, 1);
        sViewsWithIds.put(R.id.choose_style, 2);
        sViewsWithIds.put(R.id.style_toast, 3);
        sViewsWithIds.put(R.id.select_rv, 4);
    }
    public final RecyclerView selectRv;
    public final ImageView styleToast;
    private long mDirtyFlags = -1L;
    public ThemeSelectLayoutBindingImpl(View view) {
        // Five slots are the root plus the four ids mapped above, so select_rv's slot 4 is the
        // last index.
        this(view, mapBindings(view, 5, null, sViewsWithIds));
    }
    private ThemeSelectLayoutBindingImpl(View root, Object[] bindings) {
        super(null, root, 0
            );
        TextView chooseStyle = (TextView) bindings[2];
        RelativeLayout settingDrawerStyle = (RelativeLayout) bindings[1];
        this.selectRv = (RecyclerView) bindings[4];
        this.styleToast = (ImageView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Records this binding on the root view so that it can later be looked up from that view.
        setRootTag(root);
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            mDirtyFlags = 0;
        }
    }
}
