/*
 * Builds the concrete widget theme item binding. mapBindings collects three slots: the root at 0,
 * and the ids iv and selected at 1 and 2. The constructor hands slots 1 and 2 to the base class
 * fields. The dirty flag is raised once at construction and cleared by executeBindings.
 */
package com.torrovex.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welrovan.oreo.R;

public final class WidgetThemesItemLayoutBindingImpl extends WidgetThemesItemLayoutBinding {

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv, 1);
    sViewsWithIds.put(R.id.selected, 2);
  }

  private long mDirtyFlags = -1;

  public WidgetThemesItemLayoutBindingImpl(View view) {
    this(view, mapBindings(view, 3, null, sViewsWithIds));
  }

  private WidgetThemesItemLayoutBindingImpl(View view, Object[] bindings) {
    // Slot order decides which image becomes iv and which becomes selected.
    super(null, view, (ImageView) bindings[1], (ImageView) bindings[2]);
    ((FrameLayout) bindings[0]).setTag(null);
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
