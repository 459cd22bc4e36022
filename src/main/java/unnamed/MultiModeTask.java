/*
 * Runs one of three background jobs chosen by mode and applies the result on the UI thread in
 * onPostExecute. Mode 0 parses an SVG from an InputStream and hands the document to an
 * SVGImageView. Mode 1 measures storage for a StorageMemoryView, then fills its labels and
 * progress drawable. Any other mode, including 2 from the no-argument constructor, decodes an
 * image file and applies it as wallpaper for a ThemeDownloadActivity. target holds the view, or
 * for the wallpaper job a WeakReference to the activity, and must match the mode.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.caverock.androidsvg.SVGImageView;
import com.welrovan.sidebar.view.StorageMemoryView;
import com.welrovan.theme.store.ThemeDownloadActivity;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

public final class MultiModeTask extends AsyncTask {
    /**
     * Not final, because the no-argument constructor leaves it null; a WeakReference to the
     * activity must be assigned before execute.
     */
    public Object target;
    public final int mode;

    public MultiModeTask(final View view, final int mode) {
        super();
        this.mode = mode;
        this.target = view;
    }

    public MultiModeTask() {
        super();
        this.mode = 2;
    }

    @Override
    public Object doInBackground(final Object[] array) {
        final int mode = this.mode;
        SvgDocument svg = null;
        switch (mode) {
            // Wallpaper job: the parameters are file paths, and only the first is used.
            default: {
                final String[] paths = (String[]) array;
                final WeakReference weakReference = (WeakReference)this.target;
                final ThemeDownloadActivity themeDownloadActivity = (ThemeDownloadActivity)weakReference.get();
                // The activity is held weakly, so a collected or finishing activity ends the job
                // before any decoding.
                if (themeDownloadActivity == null) {
                    return null;
                }
                if (themeDownloadActivity.isFinishing()) {
                    return null;
                }
                final String s = paths[0];
                Object decodeFile = null;
                // A decode failure, including OutOfMemoryError, leaves the bitmap null and ends
                // the job quietly.
                try {
                    decodeFile = BitmapFactory.decodeFile(s);
                }
                catch (final OutOfMemoryError outOfMemoryError) {}
                catch (final Exception ex) {}
                if (decodeFile == null) {
                    return null;
                }
                // When DeviceFlags.shouldDelay() is true the job first waits two seconds; an
                // interrupt only ends the wait early.
                if (DeviceFlags.shouldDelay()) {
                    try {
                        Thread.sleep(2000L);
                    }
                    catch (final InterruptedException ex2) {}
                }
                themeDownloadActivity.getResources();
                // The bitmap is scaled to the screen size and then passed through each
                // WallpaperHelper step in turn. The flag 2 call runs only on API 24 and later.
                final PointF size = WallpaperHelper.getScreenSize((WindowManager)themeDownloadActivity.getSystemService("window"));
                final Bitmap bitmap = WallpaperHelper.scaleBitmap((Bitmap)decodeFile, size);
                WallpaperHelper.setWallpaper(themeDownloadActivity, bitmap, size);
                if (Build.VERSION.SDK_INT >= 24) {
                    WallpaperHelper.setWallpaperForFlag(themeDownloadActivity, bitmap, size, 2);
                }
                WallpaperHelper.applyFromPath(themeDownloadActivity, s, size);
                WallpaperHelper.notifyWallpaperChanged(themeDownloadActivity);
                return null;
            }
            case 1: {
                final StorageMemoryView storageMemoryView = (StorageMemoryView)this.target;
                // Used size is total minus available space. Both are written straight onto the
                // view's fields for onPostExecute to read.
                storageMemoryView.totalSize = CompatUtils.getTotalSize();
                storageMemoryView.usedSize = storageMemoryView.totalSize - CompatUtils.getAvailableSize(storageMemoryView.getContext());
                storageMemoryView.usedText = SizeFormatter.format(storageMemoryView.usedSize);
                SizeFormatter.format(CompatUtils.getAvailableSize(storageMemoryView.getContext()));
                return null;
            }
            case 0: {
                final InputStream[] streams = (InputStream[]) array;
                try {
                    // The SVG is parsed on the background thread. A parse error is logged and
                    // leaves the result null.
                    svg = new SvgLoader().parse(streams[0]);
                }
                catch (final SvgParseException ex4) {
                    final StringBuilder sb = new StringBuilder("Parse error loading URI: ");
                    sb.append(ex4.getMessage());
                    Log.e("SVGImageView", sb.toString());
                }
                finally {
                    // The stream is closed whether or not parsing succeeded, and a failure to
                    // close it is ignored.
                    try {
                        streams[0].close();
                    }
                    catch (final IOException ex3) {}
                }
                return svg;
            }
        }
    }

    @Override
    public void onPostExecute(final Object o) {
        switch (this.mode) {
            default: {
                final Void void1 = (Void) o;
                // The activity is checked again because it may have been collected, or begun
                // finishing, while the job ran.
                final ThemeDownloadActivity themeDownloadActivity = (ThemeDownloadActivity)((WeakReference)this.target).get();
                if (themeDownloadActivity != null && !themeDownloadActivity.isFinishing()) {
                    final int state = ThemeDownloadActivity.state;
                    themeDownloadActivity.onApplyFinished();
                    super.onPostExecute(void1);
                }
                return;
            }
            case 1: {
                super.onPostExecute((Integer)o);
                final StorageMemoryView storageMemoryView = (StorageMemoryView)this.target;
                final StorageViewBinding binding = storageMemoryView.binding;
                // Without a binding there are no labels to fill, so nothing is updated.
                if (binding == null) {
                }
                else {
                    binding.usedLabel.setText((CharSequence)storageMemoryView.usedText);
                    final TextView totalLabel = binding.totalLabel;
                    final StringBuilder sb = new StringBuilder("/ ");
                    sb.append(SizeFormatter.format(storageMemoryView.totalSize));
                    totalLabel.setText((CharSequence)sb.toString());
                    final Drawable drawable = storageMemoryView.progressDrawable;
                    if (drawable != null) {
                        // Drawable levels run from 0 to 10000. With 48 used of 64 total the
                        // fraction is 0.75, which gives level 7500.
                        drawable.setLevel((int)((float) storageMemoryView.usedSize / storageMemoryView.totalSize * 10000.0f));
                    }
                }
                return;
            }
            case 0: {
                final SVGImageView svgImageView = (SVGImageView)this.target;
                // The parsed document, or null after a parse error, is stored on the view before
                // a() is called.
                svgImageView.a = (SvgDocument)o;
                svgImageView.a();
            }
        }
    }
}
