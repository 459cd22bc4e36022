/*
 * Wallpaper picker item that is always enabled and selectable. Selecting it sets the activity's
 * wallpaper source without a URI and with an IndexedAction(20). Applying it wraps a
 * DefaultWallpaperAction and runs it through SizeFormatter.runWithProgress. The static helpers
 * re-encode the system's built-in wallpaper as PNG for WallpaperDelegate and name a thumbnail file
 * for each platform version.
 */
package unnamed;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.android.wallpaperpicker.WallpaperPickerActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public final class DefaultWallpaperItem extends WallpaperItem {
    public DefaultWallpaperItem(Drawable drawable) {
        super(drawable);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean isSelectable() {
        return true;
    }

    @Override
    public final void onSelected(WallpaperPickerActivity wallpaperPickerActivity) {
        wallpaperPickerActivity.setWallpaperSource(null, false, false, new IndexedAction(20), null);
    }

    @Override
    public final void applyWallpaper(WallpaperPickerActivity wallpaperPickerActivity) {
        // A new helper and action are built on every call. The activity is passed to the action
        // twice, and its progressHost is given to runWithProgress.
        final PickerActionHelper helper = new PickerActionHelper(wallpaperPickerActivity);
        final DefaultWallpaperAction action = new DefaultWallpaperAction(this, wallpaperPickerActivity, helper, wallpaperPickerActivity);
        SizeFormatter.runWithProgress(wallpaperPickerActivity, action, wallpaperPickerActivity.progressHost);
    }

    public static boolean cacheBuiltInWallpaper(DefaultWallpaperItem defaultWallpaperItem, WallpaperPickerActivity wallpaperPickerActivity) {
        try {
            Drawable builtInDrawable = WallpaperManager.getInstance(wallpaperPickerActivity.getApplicationContext()).getBuiltInDrawable();
            int i = 2048;
            // The built-in drawable must be a BitmapDrawable. A ClassCastException from this cast
            // is not caught, because only IOException is handled.
            Bitmap bitmap = ((BitmapDrawable) builtInDrawable).getBitmap();
            // 2048 is only the stream's starting capacity; it grows as the PNG bytes are written.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(i);
            Bitmap.CompressFormat compress = Bitmap.CompressFormat.PNG;
            // PNG is lossless, so the quality value 100 has no effect. When compress returns false
            // nothing is stored, yet the method still returns true.
            if (bitmap.compress(compress, 100, byteArrayOutputStream)) {
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                WallpaperDelegate.getInstance(wallpaperPickerActivity.getApplicationContext()).setWallpaperStream(new ByteArrayInputStream(byteArray), 2);
            }
            // True only means that no IOException was thrown, and false comes only from an
            // IOException in the delegate calls.
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static File getDefaultThumbFile(WallpaperPickerActivity wallpaperPickerActivity) {
        // The file name joins the SDK level with "_default_thumb2.jpg", so each platform version
        // gets its own file in the app's files directory.
        return new File(wallpaperPickerActivity.getFilesDir(), TextUtils2.appendIntToString(new StringBuilder(), Build.VERSION.SDK_INT, "_default_thumb2.jpg"));
    }
}
