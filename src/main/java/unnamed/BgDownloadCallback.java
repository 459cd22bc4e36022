/*
 * Download callback for a composed widget's background image; only success does anything, and
 * errors and progress are ignored. onSuc decodes every file in cacheDir plus the downloaded file
 * on whichever thread calls it. It then posts to the image view, so the widget's background list
 * and the view change on the main thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.welrovan.cmnwidgetsdk.ComposeWidgetView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A composed widget's bg_url image is in its cache folder: the widget's changing backgrounds become
 * the pictures of that folder, and the view that asked shows the one fetched.
 */
public final class BgDownloadCallback implements ProgressCallback {
    public final ComposeWidgetView widget;
    public final File cacheDir;
    public final File file;
    public final ImageView imageView;

    public BgDownloadCallback(ComposeWidgetView widget, File cacheDir, File file, ImageView imageView) {
        this.widget = widget;
        this.cacheDir = cacheDir;
        this.file = file;
        this.imageView = imageView;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onProgress(long done, long total) {
    }

    @Override
    public void onSuc() {
        List<Bitmap> bitmaps = new ArrayList<>();
        // listFiles returns null when cacheDir is missing or unreadable; the list then stays
        // empty, and files that fail to decode are skipped.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File cached : files) {
                Bitmap bitmap = BitmapFactory.decodeFile(cached.getAbsolutePath());
                if (bitmap != null) {
                    bitmaps.add(bitmap);
                }
            }
        }
        Bitmap fetched = BitmapFactory.decodeFile(file.getAbsolutePath());
        imageView.post(() -> {
            widget.setChangeBgs(bitmaps);
            // The background list is set before this check, so it changes even when the fetched
            // file could not be decoded.
            if (fetched == null) {
                return;
            }
            if (imageView instanceof ShapeableImageView) {
                imageView.setBackground(new BitmapDrawable(imageView.getResources(), fetched));
            } else {
                imageView.setImageBitmap(fetched);
            }
        });
    }
}
