/*
 * When the crop activity's dialog is cancelled, shows the activity's view e and its wallpaper
 * strip again, checking each for null first.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.android.wallpaperpicker.WallpaperCropActivity;
import com.welrovan.oreo.R;

public final class WallpaperCropCancelListener implements DialogInterface.OnCancelListener {
    public final WallpaperCropActivity activity;

    public WallpaperCropCancelListener(WallpaperCropActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        View view = this.activity.e;
        if (view != null) {
            // The value 0 is View.VISIBLE.
            view.setVisibility(0);
        }
        View strip = this.activity.findViewById(R.id.wallpaper_strip);
        if (strip != null) {
            strip.setVisibility(0);
        }
    }
}
