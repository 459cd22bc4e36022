package com.torrovex.launcher.widget.custom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrovan.oreo.R;


/**
 * Adapter over the widget's live wallpaper list, sizing each page to the dimensions computed in
 * onMeasure.
 */
final class ParallaxWallpaperDisplayWidgetView$Adapter extends RecyclerView.Adapter {
   final ParallaxWallpaperDisplayWidgetView widget;

   public ParallaxWallpaperDisplayWidgetView$Adapter(ParallaxWallpaperDisplayWidgetView widget) {
      this.widget = widget;
   }

   @Override
   public final int getItemCount() {
      return ParallaxWallpaperDisplayWidgetView.getWallpaperItems2(this.widget).size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      ParallaxWallpaperDisplayWidgetView$Holder holder = (ParallaxWallpaperDisplayWidgetView$Holder)viewHolder;
      View itemView = holder.itemView;
      android.view.ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
      // Sizes come from the last onMeasure; binding before measuring gives 0 by 0 pages.
      layoutParams.width = ParallaxWallpaperDisplayWidgetView.getChildWidth(this.widget);
      layoutParams.height = ParallaxWallpaperDisplayWidgetView.getChildHeight(this.widget);
      // 8 is View.GONE; the overlay is hidden on every bind so a recycled holder never keeps it.
      ParallaxWallpaperDisplayWidgetView$Holder.getMore(holder).setVisibility(8);
      // Loads the item's image as a bitmap into the rounded image view and reports the result to a
      // callback tied to this holder and position.
      Glide.with(this.widget.getContext()).asBitmap().load(((WallpaperItem)ParallaxWallpaperDisplayWidgetView.getWallpaperItems2(this.widget).get(position)).image).listener(new ParallaxWallpaperDisplayWidgetView$Adapter$1(this, holder, position)).into(ParallaxWallpaperDisplayWidgetView$Holder.getIv(holder));
      WallpaperItem item = (WallpaperItem)ParallaxWallpaperDisplayWidgetView.getWallpaperItems2(this.widget).get(position);
      // A new listener is attached on every bind, replacing the one from a recycled holder.
      itemView.setOnClickListener(new ParallaxWallpaperDisplayWidgetView$Adapter$2(this, holder, item));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
      LayoutInflater inflater = ParallaxWallpaperDisplayWidgetView.getCompatInflater(this.widget);
      // Inflated with the themed inflater and attachToRoot false, so RecyclerView can add it and
      // its layout params can be resized in bind.
      View view = inflater.inflate(R.layout.simple_round_imageview, viewGroup, false);
      ParallaxWallpaperDisplayWidgetView owner = this.widget;
      return new ParallaxWallpaperDisplayWidgetView$Holder(owner, view);
   }
}
