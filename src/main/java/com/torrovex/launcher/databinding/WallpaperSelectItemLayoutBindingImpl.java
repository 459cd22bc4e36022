/*
 * Binds a wallpaper item layout that reuses the theme item ids but pairs them with other view
 * types: the check view is an ImageView and the root is a LinearLayout. As in the other bindings,
 * mapBindings fills slots by the sViewsWithIds numbers and the constructor casts them to fields.
 * The dirty flag is raised at construction and cleared by executeBindings.
 */
package com.torrovex.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.welrovan.oreo.R;

import androidx.databinding.ViewDataBinding;

public final class WallpaperSelectItemLayoutBindingImpl extends ViewDataBinding {

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.theme_select_bg, 1);
    sViewsWithIds.put(R.id.theme_iv, 2);
    sViewsWithIds.put(R.id.theme_check_iv, 3);
    sViewsWithIds.put(R.id.theme_check_tv, 4);
  }

  public final ImageView themeCheckIv;
  public final TextView themeCheckTv;
  public final ShapeableImageView themeIv;
  public final ConstraintLayout themeSelectBg;

  private long mDirtyFlags = -1;

  public WallpaperSelectItemLayoutBindingImpl(View view) {
    this(view, mapBindings(view, 5, null, sViewsWithIds));
  }

  private WallpaperSelectItemLayoutBindingImpl(View view, Object[] bindings) {
    super(null, view, 0);
    // Each cast must match the view class in the inflated layout. A CheckBox in slot 3 or a
    // ConstraintLayout at the root would fail with ClassCastException.
    this.themeCheckIv = (ImageView) bindings[3];
    this.themeCheckTv = (TextView) bindings[4];
    this.themeIv = (ShapeableImageView) bindings[2];
    this.themeSelectBg = (ConstraintLayout) bindings[1];
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(view);
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
