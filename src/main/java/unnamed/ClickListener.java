/*
 * One listener class serves several screens: onClick switches on kind and casts target, and extra
 * where used, to the type that kind expects. A wrong pairing fails with a ClassCastException on
 * the first click. Unknown kinds do nothing. Kind 16 is the only kind that leaves the UI thread;
 * the others finish inside onClick.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Handler;
import android.view.View;

import com.welrovan.oreo.R;
import com.welrovan.theme.IconThemeBase;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.WallpaperCropperActivity;

/**
 * Shared click listener; kind selects the screen. Kind 16 is the wallpaper cropper's set button: the
 * crop, scaled to the screen's height, becomes the home screen wallpaper in the background, and the
 * cropper's handler is told 1002 (set, then the cropper closes) or 1001 (failed).
 * Kind 5 is a category's theme cell (ThemeOnlineAdapter): it opens the download screen with the theme
 * (extra) as "theme_data".
 * Kind 13 is the theme detail screen's like button: it toggles the like, counting it up or down (not
 * below 0) and storing both under the theme's name.
 * Kind 6 (NativeRootView) is still to add.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ClickListener(int kind, Object target) {
        this(kind, target, null);
    }

    public ClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5: {
                Activity activity = ((ThemeOnlineAdapter) target).activity;
                // Without an activity there is nothing to start from, so the tap is ignored.
                if (activity == null) {
                    return;
                }
                Intent intent = new Intent(activity, ThemeDownloadActivity.class);
                intent.putExtra("theme_data", (ThemeInfo) extra);
                DeviceFlags.startActivitySafely(activity, intent);
                return;
            }
            case 13: {
                ThemeDownloadActivity activity = (ThemeDownloadActivity) target;
                ThemeInfo theme = activity.themeInfo;
                // The count changes before the flag flips, because the branch reads the old state:
                // liked with 4 goes to 3, liked with 0 stays at 0, and not liked with 4 goes to 5.
                if (theme.isLike) {
                    if (activity.likeCount > 0) {
                        activity.likeCount--;
                    }
                } else {
                    activity.likeCount++;
                }
                theme.isLike = !theme.isLike;
                activity.liked = theme.isLike;
                // Both values are written under themeName, and then the count text and the heart
                // icon follow the new state.
                IconThemeBase.setThemeLikeNum(activity, activity.likeCount, theme.themeName);
                IconThemeBase.setThemeIsLike(activity, theme.themeName, theme.isLike);
                activity.likeCountView.setText(activity.likeCount + "");
                activity.loveIcon.setImageResource(theme.isLike ? R.drawable.ic_love_selected : R.drawable.ic_love);
                return;
            }
            case 16: {
                WallpaperCropperActivity activity = (WallpaperCropperActivity) target;
                Bitmap cropped = activity.cropView.getCroppedImage();
                if (cropped == null) {
                    return;
                }
                // The spinner is shown and the button disabled until the thread reports back, so a
                // second tap cannot start another set.
                activity.findViewById(R.id.progressBar1).setVisibility(View.VISIBLE);
                view.setEnabled(false);
                // Scaling and the wallpaper write run off the UI thread so that they do not block
                // it.
                new Thread(() -> {
                    Handler handler = activity.resultHandler;
                    Bitmap scaled = activity.scaleBitmap(cropped);
                    PointF size = new PointF(scaled.getWidth(), scaled.getHeight());
                    if (WallpaperUtils.setSystemWallpaper(activity, scaled, size)) {
                        handler.sendEmptyMessage(1002);
                        // The cropper finishes on the UI thread, after 1002 has been queued to its
                        // handler.
                        activity.runOnUiThread(() -> {
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        });
                    } else {
                        handler.sendEmptyMessage(1001);
                        // On failure only the button is enabled again, so the user can try once
                        // more.
                        activity.runOnUiThread(() -> view.setEnabled(true));
                    }
                }).start();
                return;
            }
            default:
                return;
        }
    }
}
