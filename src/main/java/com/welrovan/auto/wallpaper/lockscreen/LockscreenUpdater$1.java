package com.welrovan.auto.wallpaper.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.welrovan.auto.wallpaper.event.WallpaperSetSucEvent;
import com.welrovan.auto.wallpaper.room.ArtworkSource;
import com.welrovan.auto.wallpaper.room.MuzeiDatabase;
import com.welrovan.auto.wallpaper.settings.Prefs;
import com.welrovan.auto.wallpaper.sync.DownloadArtworkTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Reapplies the wallpaper when artwork content changes, unless that artwork was already applied.
 */
class LockscreenUpdater$1 extends ContentObserver {
  public final LockscreenUpdater updater;

  public LockscreenUpdater$1(LockscreenUpdater updater, Handler handler) {
    super(handler);
    this.updater = updater;
  }

  @Override
  public final void onChange(boolean selfChange, Uri uri) {
    Context context = updater.context;
    context.getContentResolver();
    // Without a current source or artwork there is nothing to apply.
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

    // Treated as already applied if the id matches (stored default -1), or if the same non-empty
    // image URI or token matches. Null or empty values never count as a match.
    if (lastReadArtworkId == sourceArtworkId
        || (!TextUtils.isEmpty(lastReadArtworkImageUri)
        && !TextUtils.isEmpty(sourceArtworkImageUri)
        && TextUtils.equals(lastReadArtworkImageUri, sourceArtworkImageUri))
        || !TextUtils.isEmpty(lastReadArtworkToken)
        && !TextUtils.isEmpty(sourceArtworkToken)
        && TextUtils.equals(lastReadArtworkToken, sourceArtworkToken)) {
      return;
    }

    // Applying under DownloadArtworkTask.LOCK keeps it from overlapping other code synchronized on
    // that lock.
    synchronized (DownloadArtworkTask.LOCK) {
      if (LockscreenUpdater.applyArtwork(updater, context)) {
        // Record the notification artwork
        if (source.artwork != null) {
          // Recorded only after success, so a failed attempt is retried on the next change. Commit
          // blocks, which is acceptable on the worker thread.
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
