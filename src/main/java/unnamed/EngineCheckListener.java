/*
 * Turns the checked radio button into an aspect ratio on the cropper's crop view. It always casts
 * target to WallpaperCropperActivity, whatever kind holds.
 */
package unnamed;

import android.widget.RadioGroup;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.WallpaperCropperActivity;

/**
 * A radio group's choice; kind 1 is the wallpaper cropper's crop type: a fixed wallpaper is cut to
 * the screen's shape, a scrolling one to twice its width, a slightly scrolling one to 1.1 times it.
 */
public final class EngineCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public EngineCheckListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        WallpaperCropperActivity activity = (WallpaperCropperActivity) target;
        if (checkedId == R.id.static_type) {
            activity.cropView.setAspectRatio(FontFileReader.screenWidth, FontFileReader.screenHeight);
        } else if (checkedId == R.id.scroll_type) {
            activity.cropView.setAspectRatio(FontFileReader.screenWidth * 2, FontFileReader.screenHeight);
        } else if (checkedId == R.id.static_scroll_type) {
            // On a 1080 by 2340 screen, fixed crops at 1080:2340, scrolling at 2160:2340, and
            // slight scroll at (int)(1080 * 1.1f) = 1188:2340. Any other id leaves the ratio
            // unchanged.
            activity.cropView.setAspectRatio((int) (FontFileReader.screenWidth * 1.1f), FontFileReader.screenHeight);
        }
    }
}
