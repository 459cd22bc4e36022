package com.torrovex.launcher.widget.custom;

import android.graphics.Bitmap;

import unnamed.ImageLoadCallback;
import unnamed.ImageLoadException;

/**
 * Image load callback for one bound holder; failures are ignored, leaving the image view as it
 * was.
 */
final class ParallaxWallpaperDisplayWidgetView$Adapter$1 implements ImageLoadCallback {
   final ParallaxWallpaperDisplayWidgetView$Adapter adapter;
   final ParallaxWallpaperDisplayWidgetView$Holder holder;
   final int position;

   public ParallaxWallpaperDisplayWidgetView$Adapter$1(final ParallaxWallpaperDisplayWidgetView$Adapter adapter, final ParallaxWallpaperDisplayWidgetView$Holder holder, final int position) {
      this.adapter = adapter;
      this.holder = holder;
      this.position = position;
   }

   @Override
   public final void onLoadFailed(ImageLoadException exception) {
   }

   @Override
   public final void onResourceReady(Object resource) {
      Bitmap bitmap = (Bitmap)resource;
      // The work is posted to the widget's message queue so the holder update runs on the UI
      // thread after the load result.
      this.adapter.widget.post(new HolderVisibilityRunnable(this, this.holder, this.position));
   }
}
