/*
 * Image-loading target that saves a loaded drawable to a file as PNG. Only BitmapDrawables are
 * saved. When the launcher's icon cache exists, the bitmap is first restyled through
 * Utilities.createIconBitmap, and the raw bitmap is used if that throws or returns null. Clearing
 * a load does nothing, and write failures are swallowed, so callers get no signal about whether
 * the file was written.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.torrovex.launcher.IconCache;
import com.torrovex.launcher.LauncherAppState;
import com.torrovex.launcher.Utilities;

import java.io.File;
import java.io.FileOutputStream;

public final class IconSaveTarget extends ImageTarget {

    public final Context context;
    public final File file;

    public IconSaveTarget(final Context context, final File file) {
        super(0);
        this.context = context;
        this.file = file;
    }

    @Override
    public final void onLoadCleared(final Drawable drawable) {
    }

    @Override
    public final void onResourceReady(final Object resource) {
        final Drawable drawable = (Drawable) resource;
        final File file = this.file;
        if (drawable instanceof BitmapDrawable) {
            final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            final Context context = this.context;
            final IconCache iconCache = LauncherAppState.getInstance(context).getIconCache();
            // Prefer the launcher-styled icon when the icon cache is available
            Bitmap bitmap2;
            if (iconCache != null) {
                try {
                    bitmap2 = Utilities.createIconBitmap(new BitmapDrawable(bitmap), context);
                } catch (Exception ex) {
                    bitmap2 = null;
                }
            } else {
                bitmap2 = null;
            }
            final Bitmap bitmap3 = (bitmap2 != null) ? bitmap2 : bitmap;
            if (bitmap3 != null) {
                FileOutputStream outputStream = null;
                try {
                    // Parent directories and the file are created only when the file is missing;
                    // an existing file is overwritten by the stream.
                    if (!file.exists()) {
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                    outputStream = new FileOutputStream(file);
                    // The quality value 100 is ignored for PNG, which is lossless.
                    bitmap3.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();
                }
                catch (Exception ex) {
                }
                finally {
                    try {
                        // On success the stream is already closed; this also closes it when an
                        // exception skipped the close above.
                        ReceiverCompat.closeQuietly(outputStream);
                    } catch (Exception ex) {
                    }
                }
            }
        }
    }
}
