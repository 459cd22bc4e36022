/*
 * Sets the image shown in a WallpaperSetActivity as wallpaper. onPreExecute shows the waiting view
 * and reads the bitmap on the UI thread. doInBackground scales the bitmap, applies it to the
 * chosen target and sends message 1002 to the activity's handler. It then caches the source URI or
 * saves a thumbnail. The result is TRUE on success and FALSE after any caught failure;
 * onPostExecute adds nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.WallpaperSetActivity;

import java.io.IOException;

/**
 * Applies the image shown in the activity as wallpaper in the background.
 */
public final class WallpaperSaveTask extends AsyncTask<Void, Void, Boolean> {

    public final int target;
    public final Context context;
    public final WallpaperSetActivity activity;

    /**
     * Set in onPreExecute. It stays null if the drawable is not a bitmap or the lookup fails, and
     * that null is then passed to scaleBitmap.
     */
    public Bitmap bitmap = null;

    public WallpaperSaveTask(WallpaperSetActivity activity, Context context, int target) {
        this.activity = activity;
        this.context = context;
        this.target = target;
    }

    @Override
    public final Boolean doInBackground(Void... params) {
        WallpaperSetActivity activity = this.activity;
        try {
            // The target size is twice the screen width by the screen height, so a 1080x2400
            // screen gives 2160x2400.
            PointF size = new PointF(ScreenInfo.width * 2, ScreenInfo.height);
            Bitmap scaled = WallpaperUtils.scaleBitmap(this.bitmap, size);
            WallpaperUtils.prepare(activity);
            int target = this.target;
            // 3 applies to both targets 1 and 2
            if (target == 3) {
                WallpaperUtils.applyWallpaper(activity, scaled, size, 1);
                WallpaperUtils.applyWallpaper(activity, scaled, size, 2);
            } else {
                WallpaperUtils.applyWallpaper(activity, scaled, size, target);
            }
            // Message 1002 is sent once the wallpaper is applied, and only when the handler
            // exists.
            Handler handler = activity.optionsHelper;
            if (handler != null) {
                handler.sendEmptyMessage(1002);
            }
            // A source URI takes priority; a thumbnail is saved under the entry's name only when
            // no URI is set.
            Uri imageUri = activity.wallpaperUri;
            if (imageUri != null) {
                WallpaperSetActivity.cacheWallpaper(activity, imageUri);
            } else {
                WallpaperData entry = activity.wallpaperData;
                if (entry != null) {
                    WallpaperSetActivity.saveThumbnail(scaled, entry.name);
                }
            }
            return Boolean.TRUE;
        } catch (OutOfMemoryError e) {
            // An out-of-memory error requests garbage collection and returns FALSE without
            // messaging the handler.
            System.gc();
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            // Only exceptions other than IOException and OutOfMemoryError send message 1001 to the
            // handler.
            activity.optionsHelper.sendEmptyMessage(1001);
        }
        return Boolean.FALSE;
    }

    @Override
    public final void onPostExecute(Boolean result) {
        super.onPostExecute(result);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        WallpaperSetActivity activity = this.activity;
        // This runs on the UI thread, so the waiting view is shown and the image view is read
        // before the background work starts.
        activity.findViewById(R.id.watting).setVisibility(View.VISIBLE);
        try {
            bitmap = ((BitmapDrawable) activity.largeImageView.getDrawable()).getBitmap();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
