/*
 * Process-wide holder of wallpaper blur state. getInstance creates one instance lazily and
 * replaces its context on every call, so later work uses the latest caller's context.
 * setBlurredBitmap stores a source bitmap, hands it to a background task and then triggers a
 * refresh through notifyUpdated. loadCachedBlur reads the bitmap saved in the file blur under the
 * app's image directory.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.welrovan.oreo.R;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

public final class WallpaperBlurer {
   public static WallpaperBlurer instance;
   public Bitmap blurCopy;
   public Bitmap blurredBitmap;
   public int blurRadius = 25;
   public Context context;
   public int downSampleFactor = 36;
   public final ArrayList listeners = new ArrayList();
   public final DisplayMetrics displayMetrics;
   public final Renderer renderer;
   public final Paint paint;
   public final Path path;
   public final Canvas canvas;
   public final RefreshTask refreshTask;
   public Bitmap sourceBitmap;
   public final WallpaperManager wallpaperManager;
   public final Worker2 worker;
   public final Handler handler;

   public static WallpaperBlurer getInstance(Context context) {
      if (instance == null) {
         instance = new WallpaperBlurer(context);
      }
      instance.context = context;
      return instance;
   }

   public WallpaperBlurer(Context context) {
      int factor = 36;
      this.displayMetrics = new DisplayMetrics();
      this.renderer = new Renderer(7, this);
      new Paint(3);
      this.paint = new Paint(1);
      this.path = new Path();
      this.canvas = new Canvas();
      this.refreshTask = new RefreshTask(4, this);
      this.context = context;
      try {
         // Falls back to 36 when the resource is missing or cannot be read.
         factor = context.getResources().getInteger(R.integer.down_sample_factor);
      } catch (Throwable ignored) {
      }

      this.downSampleFactor = factor;
      this.wallpaperManager = WallpaperManager.getInstance(context.getApplicationContext());
      // Clamps to the range 3 to 25; the starting value of 25 stays 25.
      this.blurRadius = Math.max(3, Math.min(this.blurRadius, 25));
      this.worker = new Worker2(this.context, 1);

      Handler mainHandler = null;
      try {
         // new Handler() binds to the calling thread's Looper and fails on a thread without one,
         // which leaves handler null.
         mainHandler = new Handler();
      } catch (Exception ignored) {
      }

      this.handler = mainHandler;
   }

   public final void notifyUpdated() {
      // Off the main thread the refresh runs inline on the caller's thread; on the main thread it
      // is posted through MainThreadPoster instead of running immediately.
      if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
         this.refreshTask.run();
      } else {
         MainThreadPoster.post(this.refreshTask);
      }

   }


   public final void setBlurredBitmap(Bitmap bitmap) {
      this.sourceBitmap = bitmap;
      Context context = this.context;
      DispatchRunnable4 task = new DispatchRunnable4(9, context, bitmap);
      // Off the main thread the task runs on a new thread; on the main thread it runs inline
      // before the refresh.
      if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
         (new Thread(task)).start();
      } else {
         task.run();
      }

      this.notifyUpdated();
   }

   public static Bitmap loadCachedBlur(Context context) {
      Bitmap bitmap = null;

      try {
         File file = new File((new ContextWrapper(context)).getDir("image", 0), "blur");
         // A missing file, or any read or decode failure, yields null; decodeStream itself returns
         // null for data it cannot decode.
         if (file.exists()) {
            try (FileInputStream in = new FileInputStream(file)) {
               bitmap = BitmapFactory.decodeStream(in);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return bitmap;
   }

}
