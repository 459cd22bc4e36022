/*
 * Carries an adapter, a holder and a position so a posted task can later show or hide that
 * holder's extra view, comparing the position with the widget's wallpaper list size read at run
 * time.
 */
package com.torrovex.launcher.widget.custom;

import android.view.View;

public final class HolderVisibilityRunnable implements Runnable {
  public final ParallaxWallpaperDisplayWidgetView$Adapter.ImageLoadListener adapter;

  public final ParallaxWallpaperDisplayWidgetView$Holder holder;

  public final int index;

  public HolderVisibilityRunnable(ParallaxWallpaperDisplayWidgetView$Adapter.ImageLoadListener adapter, ParallaxWallpaperDisplayWidgetView$Holder holder, int index) {
    this.adapter = adapter;
    this.holder = holder;
    this.index = index;
  }

  // Shows the holder's extra view only on the last wallpaper item.
  @Override
  public final void run() {
    View more = ParallaxWallpaperDisplayWidgetView$Holder.getMore(this.holder);
    // 0 is View.VISIBLE and 8 is View.GONE; with five items only index 4 shows it.
    more.setVisibility((this.index == (ParallaxWallpaperDisplayWidgetView.getWallpaperItems2(this.adapter.adapter.widget)).size() - 1) ? 0 : 8);
  }
}
