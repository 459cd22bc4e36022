package com.torrovex.launcher.widget.custom;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Image load callback for one bound holder; failures are ignored, leaving the image view as it
 * was.
 */
final class ParallaxWallpaperDisplayWidgetView$Adapter$1 implements RequestListener<Bitmap> {
   final ParallaxWallpaperDisplayWidgetView$Adapter adapter;
   final ParallaxWallpaperDisplayWidgetView$Holder holder;
   final int position;

   public ParallaxWallpaperDisplayWidgetView$Adapter$1(final ParallaxWallpaperDisplayWidgetView$Adapter adapter, final ParallaxWallpaperDisplayWidgetView$Holder holder, final int position) {
      this.adapter = adapter;
      this.holder = holder;
      this.position = position;
   }

   @Override
   public final boolean onLoadFailed(GlideException exception, Object model, Target<Bitmap> target, boolean isFirstResource) {
      return false;
   }

   @Override
   public final boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
      Bitmap bitmap = (Bitmap)resource;
      // The work is posted to the widget's message queue so the holder update runs on the UI
      // thread after the load result.
      this.adapter.widget.post(new HolderVisibilityRunnable(this, this.holder, this.position));
      return false;
   }
}
