/*
 * Binds the wallpaper selection screen, whose layout maps nine ids to slots 1 through 9 in
 * sViewsWithIds. The constructor casts every slot and keeps five of the views as public fields for
 * callers. It then raises the dirty flag and requests a rebind. executeBindings clears the flag
 * without touching any view.
 */
package com.torrovex.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;

import androidx.databinding.ViewDataBinding;

public final class WallpaperSelectLayoutBindingImpl extends ViewDataBinding {

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.setting_drawer_style, 1);
    sViewsWithIds.put(R.id.choose_style, 2);
    sViewsWithIds.put(R.id.style_toast, 3);
    sViewsWithIds.put(R.id.select_theme, 4);
    sViewsWithIds.put(R.id.select_theme_summary, 5);
    sViewsWithIds.put(R.id.guide_v_70, 6);
    sViewsWithIds.put(R.id.select_rv, 7);
    sViewsWithIds.put(R.id.theme_select_goto, 8);
    sViewsWithIds.put(R.id.loading, 9);
  }

  public final TextView chooseStyle;
  public final LinearLayout loading;
  public final RecyclerView selectRv;
  public final ImageView styleToast;
  public final TextView themeSelectGoto;

  private long mDirtyFlags = -1;

  public WallpaperSelectLayoutBindingImpl(View view) {
    // The count 10 covers the nine mapped ids and the root. Adding an id to sViewsWithIds needs
    // this count raised so that the id's slot fits in the array.
    this(view, mapBindings(view, 10, null, sViewsWithIds));
  }

  private WallpaperSelectLayoutBindingImpl(View view, Object[] bindings) {
    super(null, view, 0);
    this.chooseStyle = (TextView) bindings[2];
    Guideline guideV70 = (Guideline) bindings[6];
    this.loading = (LinearLayout) bindings[9];
    this.selectRv = (RecyclerView) bindings[7];
    TextView selectTheme = (TextView) bindings[4];
    TextView selectThemeSummary = (TextView) bindings[5];
    RelativeLayout settingDrawerStyle = (RelativeLayout) bindings[1];
    this.styleToast = (ImageView) bindings[3];
    this.themeSelectGoto = (TextView) bindings[8];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(view);
    synchronized (this) {
      // Flag 1 marks the first binding pass as pending until executeBindings runs.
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
