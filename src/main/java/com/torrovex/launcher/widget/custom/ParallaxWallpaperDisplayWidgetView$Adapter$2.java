package com.torrovex.launcher.widget.custom;

import android.view.View;


/**
 * Click handler for one page; the position is read at click time so it stays correct after
 * rebinds.
 */
final class ParallaxWallpaperDisplayWidgetView$Adapter$2 implements View.OnClickListener {
   final ParallaxWallpaperDisplayWidgetView$Adapter adapter;
   final ParallaxWallpaperDisplayWidgetView$Holder holder;

   public ParallaxWallpaperDisplayWidgetView$Adapter$2(final ParallaxWallpaperDisplayWidgetView$Adapter adapter, final ParallaxWallpaperDisplayWidgetView$Holder holder, final WallpaperItem item) {
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      // The position is the adapter position now, not at bind time, and is -1 if the holder is no
      // longer bound.
      int position = this.holder.getAbsoluteAdapterPosition();
      View widget = this.adapter.widget;
      // Position 2 is the last of at most three items.
      if(position == 2) {
         widget.getContext();
         return;
      }
      widget.getContext();

   }
}
