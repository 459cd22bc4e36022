/*
 * Downloads are deduplicated by target path through the shared DownloadRegistry map, which is also
 * the lock around it. A path is claimed before the background work starts and released after it
 * ends, whatever the result. Bytes go to a sibling .part file, and that file takes the target's
 * name only after the whole stream has been copied.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches url into target off the main thread (a .part file renamed when complete) and tells the
 * callback on the main thread; a target already being fetched is not fetched twice
 * (DownloadRegistry).
 */
public final class FileDownloader {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private FileDownloader() {
    }

    public static void download(Context context, String url, File target, ConfigDownloadCallback callback) {
        synchronized (DownloadRegistry.tasks) {
            if (DownloadRegistry.tasks.containsKey(target.getPath())) {
                // A duplicate request returns at once, and its callback is never called. Only the
                // first caller hears the result.
                return;
            }
            DownloadRegistry.tasks.put(target.getPath(), url);
        }
        BackgroundTasks.run(() -> {
            boolean done = fetch(url, target);
            synchronized (DownloadRegistry.tasks) {
                // The path is released before the callback is posted, so the callback may start a
                // new download to the same target.
                DownloadRegistry.tasks.remove(target.getPath());
            }
            MAIN.post(() -> callback.onDownloaded(done));
        });
    }

    private static boolean fetch(String url, File target) {
        File part = new File(target.getPath() + ".part");
        HttpURLConnection connection = null;
        try {
            target.getParentFile().mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Eight seconds each for connecting and for waiting on any single read.
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(8000);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
            }
            // The result is the rename's own outcome, so a completed copy can still report false
            // when the rename fails.
            return part.renameTo(target);
        } catch (IOException e) {
            // A partly written .part file is removed, and an existing target is left as it was.
            part.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
