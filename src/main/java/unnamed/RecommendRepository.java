/*
 * Downloads one file for a recommended app into that app's cache folder. It writes to a .part file
 * first and gives the file its final name only after a complete copy.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Fetches a recommended app's files into its cache folder. */
public final class RecommendRepository {
    private RecommendRepository() {
    }

    /**
     * Downloads uri into <cache>/zmob_cache/<packageName>/<name>.<extension of the uri's path>; a file already
     * there is kept. Runs on the caller's thread.
     */
    public static void openRecommend(Context context, String packageName, Uri uri, String name) {
        File folder = RecommendStore.getFolder(context, packageName);
        if (folder == null || uri == null || TextUtils.isEmpty(uri.toString())) {
            return;
        }
        String path = uri.getLastPathSegment();
        // The extension comes from the last path segment: for .../img/banner.png with name
        // big_resource, the target is big_resource.png. A segment without a dot gives a file with
        // no extension.
        int dot = path == null ? -1 : path.lastIndexOf('.');
        File target = new File(folder, name + (dot < 0 ? "" : path.substring(dot)));
        // An existing target counts as done, so each file is fetched only once and is never
        // refreshed.
        if (target.exists()) {
            return;
        }
        folder.mkdirs();
        // Bytes go to <target>.part and are renamed only after the copy finishes. Any exception
        // deletes the .part file.
        File part = new File(folder, target.getName() + ".part");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            // Timeouts in milliseconds: 10 s to connect and 30 s between reads.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            // Both streams close before the rename, and the finally block disconnects even when
            // the copy throws.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            part.renameTo(target);
        } catch (Exception e) {
            part.delete();
        }
    }
}
