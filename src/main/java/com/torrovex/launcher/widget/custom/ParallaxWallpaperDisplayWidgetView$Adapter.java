/*
 * Feeds the widget's wallpaper list into its RecyclerView. Each page is inflated from a
 * round-image layout, sized to the widget's measured child width and height, and filled with its
 * item's image through Glide. The adapter reads the list, sizes and inflater through the widget's
 * static accessors, so the widget's onMeasure and setWallpaperItems must have run before pages get
 * a real size and content. When a bitmap is ready, a runnable carrying the holder and its bind
 * position is posted to the widget's queue. A click reads the holder's current position.
 */
package com.torrovex.launcher.widget.custom;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.welrovan.oreo.R;


final class ParallaxWallpaperDisplayWidgetView$Adapter extends RecyclerView.Adapter {
   final ParallaxWallpaperDisplayWidgetView widget;

   public ParallaxWallpaperDisplayWidgetView$Adapter(ParallaxWallpaperDisplayWidgetView widget) {
      this.widget = widget;
   }

   @Override
   public final int getItemCount() {
      // Reads the live list shared with the widget. Only setWallpaperItems refills it, and it then
      // calls notifyDataSetChanged, so the count is at most three.
      return ParallaxWallpaperDisplayWidgetView.getWallpaperItems2(this.widget).size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      ParallaxWallpaperDisplayWidgetView$Holder holder = (ParallaxWallpaperDisplayWidgetView$Holder)viewHolder;
      View itemView = holder.itemView;
      android.view.ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
      // Sizes are applied on every bind because they come from onMeasure. They stay 0 until its
      // sizing branch has run.
      layoutParams.width = ParallaxWallpaperDisplayWidgetView.getChildWidth(this.widget);
      layoutParams.height = ParallaxWallpaperDisplayWidgetView.getChildHeight(this.widget);
      // The overlay is hidden on every bind so a recycled holder never keeps it.
      ParallaxWallpaperDisplayWidgetView$Holder.getMore(holder).setVisibility(View.GONE);
      Glide.with(this.widget.getContext()).asBitmap().load(((WallpaperItem)ParallaxWallpaperDisplayWidgetView.getWallpaperItems2(this.widget).get(position)).image).listener(new ImageLoadListener(this, holder, position)).into(ParallaxWallpaperDisplayWidgetView$Holder.getIv(holder));
      WallpaperItem item = (WallpaperItem)ParallaxWallpaperDisplayWidgetView.getWallpaperItems2(this.widget).get(position);
      itemView.setOnClickListener(new PageClickListener(this, holder, item));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
      LayoutInflater inflater = ParallaxWallpaperDisplayWidgetView.getCompatInflater(this.widget);
      // attachToRoot is false because RecyclerView adds the view itself. The themed inflater lets
      // the layout resolve Material attributes.
      View view = inflater.inflate(R.layout.simple_round_imageview, viewGroup, false);
      return new ParallaxWallpaperDisplayWidgetView$Holder(this.widget, view);
   }

   static final class ImageLoadListener implements RequestListener<Bitmap> {
      final ParallaxWallpaperDisplayWidgetView$Adapter adapter;
      final ParallaxWallpaperDisplayWidgetView$Holder holder;
      final int position;

      public ImageLoadListener(final ParallaxWallpaperDisplayWidgetView$Adapter adapter, final ParallaxWallpaperDisplayWidgetView$Holder holder, final int position) {
         this.adapter = adapter;
         this.holder = holder;
         this.position = position;
      }

      @Override
      public final boolean onLoadFailed(GlideException exception, Object model, Target<Bitmap> target, boolean isFirstResource) {
         // Returning false lets Glide's target handle the failure in its usual way.
         return false;
      }

      @Override
      public final boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
         this.adapter.widget.post(new HolderVisibilityRunnable(this, this.holder, this.position));
         // Returning false still lets Glide set the bitmap into the image view; the post only adds
         // work after that.
         return false;
      }
   }

   static final class PageClickListener implements View.OnClickListener {
      final ParallaxWallpaperDisplayWidgetView$Adapter adapter;
      final ParallaxWallpaperDisplayWidgetView$Holder holder;

      public PageClickListener(final ParallaxWallpaperDisplayWidgetView$Adapter adapter, final ParallaxWallpaperDisplayWidgetView$Holder holder, final WallpaperItem item) {
         this.adapter = adapter;
         this.holder = holder;
      }

      @Override
      public final void onClick(View view) {
         // The position is read at click time, not captured at bind, so it gives the holder's
         // current place in the adapter even after the list has changed.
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
}
