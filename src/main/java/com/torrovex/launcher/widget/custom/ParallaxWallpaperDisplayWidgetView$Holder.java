/*
 * Holds one page's views for the widget's adapter: the corner-rounded image that Glide loads into,
 * and the overlay view the adapter hides on each bind. Both are exposed through static getters.
 */
package com.torrovex.launcher.widget.custom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.util.RoundRectImageView;

final class ParallaxWallpaperDisplayWidgetView$Holder extends RecyclerView.ViewHolder {
   private final RoundRectImageView iv;
   private final View more;

   public ParallaxWallpaperDisplayWidgetView$Holder(final ParallaxWallpaperDisplayWidgetView widget, final View view) {
      super(view);
      this.iv = (RoundRectImageView)view.findViewById(R.id.iv);
      // The corner radius comes from a dimension resource, so it is in pixels for the current
      // density.
      this.iv.setRadius(widget.getResources().getDimensionPixelSize(R.dimen.round_corner_20));
      this.more = view.findViewById(R.id.more_view);
   }

   public static RoundRectImageView getIv(final ParallaxWallpaperDisplayWidgetView$Holder holder) {
      return holder.iv;
   }

   public static View getMore(final ParallaxWallpaperDisplayWidgetView$Holder holder) {
      return holder.more;
   }
}
