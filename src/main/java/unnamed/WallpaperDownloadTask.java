/*
 * Runs on AsyncTask's background thread. It streams the response into a ".part" file, renames that
 * to the final zip only when the download is complete and not cancelled, then extracts each entry
 * under unzipPath and appends the file paths to fileList. Every field except listener must be set
 * before execute. The result reaches the listener through onPostExecute, or as false through
 * onCancelled when the task was cancelled.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads a live wallpaper's zip from downloadUrl into cachePath as fileName, then unpacks it into
 * unzipPath (fileList gets the unpacked files' paths); the listener hears whether both worked. A
 * failed or cancelled download leaves no zip behind, so the list's next tap downloads again.
 */
public final class WallpaperDownloadTask extends AsyncTask<Void, Integer, Boolean> {
    public ImeViewHolder listener;
    public String downloadUrl;
    public String unzipPath;
    public String cachePath;
    public ArrayList fileList;
    public String fileName;

    @Override
    protected Boolean doInBackground(Void... params) {
        File zip = new File(cachePath, fileName);
        // Writing to a separate ".part" file means fileName exists only after a full, uncancelled
        // download, so a partial file never looks finished.
        File part = new File(cachePath, fileName + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
            // Both limits are 8000 ms. The read timeout applies to each read, not to the whole
            // download, so a slow but steady transfer can take longer.
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(8000);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int len;
                // read returns -1 at the end of the stream, which ends the loop. Cancellation is
                // checked between chunks, so at most one more 8192-byte buffer is read before
                // stopping.
                while ((len = in.read(buffer)) > 0) {
                    if (isCancelled()) {
                        break;
                    }
                    out.write(buffer, 0, len);
                }
            }
            // A failed rename is handled like a cancel: the part file is removed and the task
            // reports false.
            if (isCancelled() || !part.renameTo(zip)) {
                part.delete();
                return false;
            }
            // An IOException while unpacking goes to the catch below, which deletes the zip too.
            // Files already unpacked stay in unzipPath and in fileList.
            unzip(zip);
            return true;
        } catch (IOException e) {
            // Both files are deleted because the failure may come from the download, when only the
            // part file exists, or from unzip, when the renamed zip exists. Deleting a missing
            // file just returns false.
            part.delete();
            zip.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void unzip(File zip) throws IOException {
        File root = new File(unzipPath);
        // The trailing separator keeps a sibling folder from passing the prefix test. With
        // unzipPath /data/wp, an entry resolving to /data/wp2/a is rejected because "/data/wp2/a"
        // does not start with "/data/wp/".
        String rootPath = root.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(zip))) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(root, entry.getName());
                // An entry may not leave the wallpaper folder.
                if (!file.getCanonicalPath().startsWith(rootPath)) {
                    throw new IOException("zip entry outside the folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Needed because a zip may list a file without a separate entry for its folder.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    int len;
                    // On a ZipInputStream, read returns -1 at the end of the current entry, so
                    // this copies one entry only; getNextEntry then moves to the next.
                    while ((len = in.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                }
                // Only files are listed; directory entries are created but not added.
                fileList.add(file.getPath());
            }
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        if (listener != null) {
            listener.onDownloadFinished(done);
        }
    }

    @Override
    protected void onCancelled(Boolean done) {
        if (listener != null) {
            listener.onDownloadFinished(false);
        }
    }
}
