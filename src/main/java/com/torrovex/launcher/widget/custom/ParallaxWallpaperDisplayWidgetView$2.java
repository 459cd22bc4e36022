package com.torrovex.launcher.widget.custom;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.recyclerview.widget.PagerSnapHelper;

final class ParallaxWallpaperDisplayWidgetView$2 extends RecyclerView.OnScrollListener {
   final ParallaxWallpaperDisplayWidgetView widget;
   final PagerSnapHelper snapHelper;

   public ParallaxWallpaperDisplayWidgetView$2(final ParallaxWallpaperDisplayWidgetView widget, final PagerSnapHelper snapHelper) {
      this.widget = widget;
      this.snapHelper = snapHelper;
   }

   @Override
   public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
      // 0 is SCROLL_STATE_IDLE, so dots update only once the snap has settled.
      if(newState == 0) {
         // If no snap view is found, the position is -1 and every dot is dimmed.
         int snappedPosition = recyclerView.getChildAdapterPosition(this.snapHelper.findSnapView(recyclerView.getLayoutManager()));

         // Highlight the page dot of the item the list snapped to.
         for(int i = 0; i < ParallaxWallpaperDisplayWidgetView.getIndicator(this.widget).getChildCount(); ++i) {
            ShapeableImageView dot = (ShapeableImageView)ParallaxWallpaperDisplayWidgetView.getIndicator(this.widget).getChildAt(i);
            // The dim and highlight colors are packed ARGB ints; the highlight matches the one set
            // on the first dot after loading.
            if(i != snappedPosition) {
               dot.setColorFilter(-6184543);
            } else {
               dot.setColorFilter(-12503585);
            }
         }
      }

   }
}
