package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Handler;
import android.view.View;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.WallpaperCropperActivity;

/**
 * ClickListener's kind 16, carried here while ClickListener stays out of the build (its kinds 5, 6
 * and 13 reach into the store's theme lists, an ad view and the download screen): the wallpaper
 * cropper's set button. The crop, scaled to the screen's height, becomes the home screen wallpaper
 * in the background, and the cropper's handler is told 1002 (set, then the cropper closes) or 1001
 * (failed). Point the caller back at {@code new ClickListener(16, this)} once ClickListener compiles.
 */
public final class WallpaperCropSetListener implements View.OnClickListener {
    public final Object target;

    public WallpaperCropSetListener(WallpaperCropperActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        WallpaperCropperActivity activity = (WallpaperCropperActivity) target;
        Bitmap cropped = activity.cropView.getCroppedImage();
        if (cropped == null) {
            return;
        }
        activity.findViewById(R.id.progressBar1).setVisibility(View.VISIBLE);
        view.setEnabled(false);
        new Thread(() -> {
            Handler handler = activity.resultHandler;
            Bitmap scaled = activity.scaleBitmap(cropped);
            PointF size = new PointF(scaled.getWidth(), scaled.getHeight());
            if (WallpaperUtils.setSystemWallpaper(activity, scaled, size)) {
                handler.sendEmptyMessage(1002);
                activity.runOnUiThread(() -> {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                });
            } else {
                handler.sendEmptyMessage(1001);
                activity.runOnUiThread(() -> view.setEnabled(true));
            }
        }).start();
    }
}
