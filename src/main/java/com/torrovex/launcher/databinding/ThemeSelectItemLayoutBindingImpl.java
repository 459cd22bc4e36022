/*
 * Binds the views of a theme item layout to public fields. mapBindings walks the inflated tree
 * once and returns an array whose slots follow the sViewsWithIds numbers, with the root at slot 0,
 * and the private constructor casts each slot to its field. The dirty flag is set to 1 at
 * construction and a rebind is requested. executeBindings only clears that flag, since nothing
 * here is bound from data.
 */
package com.torrovex.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.welrovan.oreo.R;

import androidx.databinding.ViewDataBinding;

public final class ThemeSelectItemLayoutBindingImpl extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.theme_select_bg, 1);
    sViewsWithIds.put(R.id.theme_iv, 2);
    sViewsWithIds.put(R.id.theme_check_iv, 3);
    sViewsWithIds.put(R.id.theme_check_tv, 4);
  }

  public final CheckBox themeCheckIv;
  public final TextView themeCheckTv;
  public final ShapeableImageView themeIv;
  public final ConstraintLayout themeSelectBg;

  private long mDirtyFlags = -1;

  public ThemeSelectItemLayoutBindingImpl(View view) {
    // The count 5 is the four mapped ids plus the root slot, so theme_check_tv's slot 4 is the
    // last index.
    this(view, mapBindings(view, 5, null, sViewsWithIds));
  }

  private ThemeSelectItemLayoutBindingImpl(View view, Object[] bindings) {
    super(null, view, 0);
    this.themeCheckIv = (CheckBox) bindings[3];
    this.themeCheckTv = (TextView) bindings[4];
    this.themeIv = (ShapeableImageView) bindings[2];
    this.themeSelectBg = (ConstraintLayout) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(view);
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
