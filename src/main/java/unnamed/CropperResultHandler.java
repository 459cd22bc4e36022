package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.WallpaperCropperActivity;

/**
 * ActivityHandler's kind 2, carried here while ActivityHandler stays out of the build (its kind 0
 * reaches into NewThemeTabActivity, its default case into the weather screen): the wallpaper
 * cropper's set result, 1001 failed, 1002 set. Point the caller back at
 * {@code new ActivityHandler(this, 2)} once ActivityHandler compiles.
 */
public final class CropperResultHandler extends Handler {
    public Object target;

    public CropperResultHandler(WallpaperCropperActivity target) {
        super();
        this.target = target;
    }

    @Override
    public final void handleMessage(Message msg) {
        WallpaperCropperActivity wallpaperCropperActivity = (WallpaperCropperActivity) target;
        // 1001 signals a failed wallpaper set: hide the spinner and show the error toast.
        if(msg.what==1001) {
            ProgressBar spinner = (ProgressBar) wallpaperCropperActivity.findViewById(R.id.progressBar1);
            spinner.setVisibility(View.INVISIBLE);
            MetadataReader.makeText(R.string.error_set_wallpaper_fail, wallpaperCropperActivity.getApplicationContext(), 0).show();
        }
        // 1002 is success, with its toast shown using duration flag 1.
        if(msg.what==1002)
            MetadataReader.makeText(R.string.set_wallpaper_success, wallpaperCropperActivity.getApplicationContext(), 1).show();
        super.handleMessage(msg);
    }
}
