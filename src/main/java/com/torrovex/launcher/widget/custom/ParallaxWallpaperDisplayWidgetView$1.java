package com.torrovex.launcher.widget.custom;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


/**
 * Item decoration that spaces the pages so their gaps add up to the padding used in onMeasure.
 */
final class ParallaxWallpaperDisplayWidgetView$1 extends RecyclerView.ItemDecoration {
   final ParallaxWallpaperDisplayWidgetView widget;

   public ParallaxWallpaperDisplayWidgetView$1(final ParallaxWallpaperDisplayWidgetView widget) {
      this.widget = widget;
   }

   // Full padding at the outer edges, half padding between neighbouring items.
   @Override
   public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
      super.getItemOffsets(rect, view, parent, state);
      int position = parent.getChildAdapterPosition(view);
      rect.top = ParallaxWallpaperDisplayWidgetView.getChildPadding(this.widget);
      // Position 0 is checked first, so a single item gets full left and half right padding; the
      // adjacent halves sum to one full padding between items.
      if(position == 0) {
         rect.left = ParallaxWallpaperDisplayWidgetView.getChildPadding(this.widget);
         rect.right = ParallaxWallpaperDisplayWidgetView.getChildPadding(this.widget) / 2;
      } else if(position == ParallaxWallpaperDisplayWidgetView.getWallpaperItems2(this.widget).size() - 1) {
         rect.left = ParallaxWallpaperDisplayWidgetView.getChildPadding(this.widget) / 2;
         rect.right = ParallaxWallpaperDisplayWidgetView.getChildPadding(this.widget);
      } else {
         rect.left = ParallaxWallpaperDisplayWidgetView.getChildPadding(this.widget) / 2;
         rect.right = ParallaxWallpaperDisplayWidgetView.getChildPadding(this.widget) / 2;
      }

   }
}
