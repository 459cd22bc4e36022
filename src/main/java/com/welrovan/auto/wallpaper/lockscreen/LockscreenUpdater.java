/*
 * Applies the current artwork image as the device wallpaper whenever the artwork content changes.
 * onCreate starts a worker thread and registers an ArtworkChangeObserver on the artwork URI, so
 * change callbacks run on that thread. onDestroy unregisters the observer and stops the thread, so
 * onCreate must have run first. On each change the observer loads the latest source, skips artwork
 * already recorded in shared preferences, and otherwise calls applyArtwork under
 * DownloadArtworkTask.LOCK. A successful apply records the artwork's id, image URI and token, then
 * posts a WallpaperSetSucEvent.
 */
package com.welrovan.auto.wallpaper.lockscreen;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import com.welrovan.auto.wallpaper.MuzeiActivity;
import com.welrovan.auto.wallpaper.api.MuzeiContract;
import com.welrovan.auto.wallpaper.event.WallpaperSetSucEvent;
import com.welrovan.auto.wallpaper.room.ArtworkSource;
import com.welrovan.auto.wallpaper.room.MuzeiDatabase;
import com.welrovan.auto.wallpaper.settings.Prefs;
import com.welrovan.auto.wallpaper.sync.DownloadArtworkTask;
import com.welrovan.auto.wallpaper.util.WallpaperUtils;

import java.io.BufferedInputStream;
import java.io.InputStream;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import org.greenrobot.eventbus.EventBus;

public class LockscreenUpdater implements DefaultLifecycleObserver {

  public final Context context;
  /**
   * Created in onCreate and quit in onDestroy; its looper delivers observer callbacks off the main
   * thread.
   */
  public HandlerThread workerThread;
  public ContentObserver observer;

  /**
   * Keeps only the application context, so the updater holds no reference to the activity.
   */
  public LockscreenUpdater(MuzeiActivity service) {
    this.context = service.getApplicationContext();
  }

  /**
   * Decodes the full artwork image and scales it to the display target size. It then sets it as
   * the home wallpaper, and also on the lock screen when the preference asks for it. Returns true
   * only when a wallpaper was set, and false for a missing image or any caught error.
   */
  public static boolean applyArtwork(final LockscreenUpdater notificationHandler,
      Context context) {
    Bitmap originalBitmap = null;
    try {
      InputStream is = context.getContentResolver().openInputStream(MuzeiContract.Artwork.CONTENT_URI);
      originalBitmap = is == null ? null : BitmapFactory.decodeStream(new BufferedInputStream(is));
      if (originalBitmap == null) {
        return false;
      }
    } catch (Exception e) {
    } catch (OutOfMemoryError e) {
      e.printStackTrace();
    }

    try {
      // Target size: twice the display width, and the larger of the display height
      // and the real display height
      DisplayMetrics dm = context.getResources().getDisplayMetrics();
      int width = dm.widthPixels;
      int height = dm.heightPixels;
      DisplayMetrics metrics = new DisplayMetrics();
      WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      wm.getDefaultDisplay().getRealMetrics(metrics);
      int fullHeight = metrics.heightPixels;
      // For example, a 1080x2200 usable display with a 2340-pixel real height gives a target of
      // 2160x2340.
      PointF targetSize = new PointF((width * 2), height < fullHeight ? fullHeight : height);
      Bitmap bitmap = WallpaperUtils.resizeBitmap(originalBitmap, targetSize);
      if (bitmap != null) {
        // Recycling is skipped when resizing returned the same object, since that bitmap is still
        // in use.
        if (bitmap != originalBitmap) {
          originalBitmap.recycle();
        }
        originalBitmap = bitmap;
      }
      WallpaperUtils.prepareWallpaper(context);
      int whichLock;
      // When the preference is false or unset, only the home screen changes; when it is true, both
      // home and lock screens change.
      boolean isSameWp = !Prefs.getSharedPreferences(context).getBoolean("check_is_apply_lockscreen", false);
      if (isSameWp) {
        whichLock = WallpaperManager.FLAG_SYSTEM; //1
      } else {
        whichLock = WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK; //3
      }
      if (whichLock == (WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK)) {
        boolean getWallpaperFileExists = false;
        try {
          // Reflection probes for getWallpaperFile(int) to decide whether a separate lock screen
          // wallpaper can be set.
          WallpaperManager.class.getMethod("getWallpaperFile", Integer.TYPE);
          getWallpaperFileExists = true;
        } catch (NoSuchMethodException e) {
          // getWallpaperFile is not available
        }
        if (getWallpaperFileExists) {
          WallpaperUtils.setWallpaper(context, originalBitmap, targetSize, WallpaperManager.FLAG_SYSTEM);
          WallpaperUtils.setWallpaper(context, originalBitmap, targetSize, WallpaperManager.FLAG_LOCK);
        } else {
          // Without that method the home screen is still set, and the user is told the lock screen
          // was left unchanged.
          WallpaperUtils.setWallpaper(context, originalBitmap, targetSize, WallpaperManager.FLAG_SYSTEM);
          Toast.makeText(context, "Cannot apply wallpaper on lockscreen", Toast.LENGTH_SHORT)
              .show();
        }
      } else {
        WallpaperUtils.setWallpaper(context, originalBitmap, targetSize, whichLock);
      }
      return true;
    } catch (OutOfMemoryError e) {
      // An out-of-memory error during scaling or setting falls through to return false after a
      // collection is requested.
      System.gc();
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  @Override
  public final void onPause(LifecycleOwner wallpaperModel) {

  }

  @Override
  public final void onDestroy(LifecycleOwner model) {
    context.getContentResolver().unregisterContentObserver(observer);
    // quitSafely lets callbacks already queued finish before the looper stops.
    workerThread.quitSafely();
  }

  @Override
  final public void onResume(LifecycleOwner wallpaperModel) {

  }

  @Override
  final public void onCreate(LifecycleOwner model) {
    workerThread = new HandlerThread("MuzeiWallpaperService-Notification");
    workerThread.start();
    observer = new ArtworkChangeObserver(this, new Handler(workerThread.getLooper()));

    // notifyForDescendants is true, so changes to URIs below the artwork URI also trigger
    // onChange.
    context.getContentResolver().registerContentObserver(MuzeiContract.Artwork.CONTENT_URI, true, observer);
  }

  @Override
  public final void onStart(LifecycleOwner model) {
  }

  @Override
  public final void onStop(LifecycleOwner model) {

  }

  static class ArtworkChangeObserver extends ContentObserver {
    public final LockscreenUpdater updater;

    public ArtworkChangeObserver(LockscreenUpdater updater, Handler handler) {
      super(handler);
      this.updater = updater;
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
      Context context = updater.context;
      final ArtworkSource source = MuzeiDatabase.getInstance(context).artworkDao().getLatestSource();
      if (source == null || source.artwork == null) {
        return;
      }
      SharedPreferences preferences = Prefs.getSharedPreferences(context);
      long lastReadArtworkId = preferences.getLong("last_read_notification_artwork_id", -1);
      long sourceArtworkId = source.artwork.id;
      Uri uri1 = source.artwork.imageUri;
      String lastReadArtworkImageUri = preferences.getString(
          "last_read_notification_artwork_image_uri", null);
      String sourceArtworkImageUri = uri1 == null ? null : uri1.toString();
      String lastReadArtworkToken = preferences.getString(
          "last_read_notification_artwork_token", null);
      String sourceArtworkToken = source.artwork.token;

      // Any one match counts as already applied: equal ids, equal non-empty image URIs, or equal
      // non-empty tokens. With a stored id of 5 and a latest id of 5 the method returns, but two
      // null tokens do not count as a match.
      if (lastReadArtworkId == sourceArtworkId
          || (!TextUtils.isEmpty(lastReadArtworkImageUri)
          && !TextUtils.isEmpty(sourceArtworkImageUri)
          && TextUtils.equals(lastReadArtworkImageUri, sourceArtworkImageUri))
          || !TextUtils.isEmpty(lastReadArtworkToken)
          && !TextUtils.isEmpty(sourceArtworkToken)
          && TextUtils.equals(lastReadArtworkToken, sourceArtworkToken)) {
        return;
      }

      // Holding DownloadArtworkTask.LOCK keeps this apply from overlapping other code that
      // synchronizes on the same lock.
      synchronized (DownloadArtworkTask.LOCK) {
        if (LockscreenUpdater.applyArtwork(updater, context)) {
          // Record the notification artwork
          if (source.artwork != null) {
            // commit writes synchronously, so the record is stored before the success event is
            // posted.
            preferences.edit()
                .putLong("last_read_notification_artwork_id", source.artwork.id)
                .putString("last_read_notification_artwork_image_uri",
                    source.artwork.imageUri != null ? source.artwork.imageUri.toString() : null)
                .putString("last_read_notification_artwork_token", source.artwork.token)
                .commit();
          }
          EventBus.getDefault().post(new WallpaperSetSucEvent());
        }
      }
    }
  }
}
