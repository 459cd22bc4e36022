/*
 * Downloads a zip of preview images, unpacks it into a folder, then gives each finished file to
 * the views that were waiting for that URL. run does its network and disk work on the calling
 * thread, so it belongs on a worker thread. It then takes the waiting list out of the shared
 * RequestRegistry.pendingPreviews map and posts the view updates to the main looper. Views are
 * held weakly, and each carries two tags: the URL it waits for and the file it wants.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.welrovan.oreo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches a preview pack (a zip of images) into its preview folder, then shows each waiting view the file it asked
 * for (its R.id.preview_tag_file_path), if the view still waits for this URL (kind 9, the only one the code makes).
 */
public final class PreviewDownloadTask implements Runnable {
    private final String previewUrl;
    private final File previewDir;
    private final Context context;
    public final int kind;

    public PreviewDownloadTask(String previewUrl, File previewDir, Context context, int kind) {
        this.previewUrl = previewUrl;
        this.previewDir = previewDir;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        // try-with-resources closes the response. A failed download or a bad zip is swallowed, so
        // the code below still releases the waiting views; a view whose file never arrived simply
        // gets nothing.
        try (Response response = ResourceLoader.createHttpClient(context).newCall(new Request.Builder().url(previewUrl).build()).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                unzip(response.body().byteStream(), previewDir);
            }
        } catch (IOException | RuntimeException ignored) {
        }
        // Removing the entry both fetches the waiters and ends the request, so a later request for
        // the same URL is not merged into this one. The remove runs under the map's own monitor,
        // so it cannot interleave with other code that locks the same map.
        ArrayList views;
        synchronized (RequestRegistry.pendingPreviews) {
            views = (ArrayList) RequestRegistry.pendingPreviews.remove(previewUrl);
        }
        if (views == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Object ref : views) {
                View view = (View) ((WeakReference) ref).get();
                // A recycled view may now wait for a different URL; its tags belong to that other
                // request and are left untouched.
                if (view == null || !previewUrl.equals(view.getTag(R.id.preview_tag_id))) {
                    continue;
                }
                Object path = view.getTag(R.id.preview_tag_file_path);
                // Both tags are cleared before loading, so the view no longer counts as waiting.
                // The exists check skips any file the zip did not contain.
                view.setTag(R.id.preview_tag_id, null);
                view.setTag(R.id.preview_tag_file_path, null);
                if (path != null && new File((String) path).exists()) {
                    ResourceLoader.loadPreviewFile(context, view, new File((String) path));
                }
            }
        });
    }

    /** Unpacks the zip into dir; an entry that would land outside dir is refused. */
    static void unzip(InputStream in, File dir) throws IOException {
        // The trailing separator makes the prefix test exact: with base /a/b/, the path /a/bc/x
        // fails the check, though it would pass against /a/b.
        String base = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                // Canonical paths resolve .. and symbolic links, so an entry named ../x lands
                // outside base and aborts the whole unzip. Files already written stay in place.
                if (!out.getCanonicalPath().startsWith(base)) {
                    throw new IOException("Zip entry outside target directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // A zip may list files without their directory entries, so each file's parent is
                // created first.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    // zip.read returns -1 at the end of the current entry, not of the stream, so
                    // this loop copies exactly one entry.
                    while ((n = zip.read(buffer)) != -1) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
