package unnamed;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Saves a wallpaper's thumbnail in the background: copies the source (a URL, or a file path) to
 * the file name in the destination folder, making the folder when missing.
 */
public final class ThumbnailTask extends AsyncTask<Void, Void, Boolean> {
    public final String source;
    public final String dstDirName;
    public final String dstFileName;

    public ThumbnailTask(String source, String dstDirName, String dstFileName) {
        this.source = source;
        this.dstDirName = dstDirName;
        this.dstFileName = dstFileName;
    }

    @Override
    public final Boolean doInBackground(Void... params) {
        File dir = new File(dstDirName);
        dir.mkdirs();
        try {
            URL url = source.contains("://") ? new URL(source) : new File(source).toURI().toURL();
            try (InputStream in = url.openStream(); OutputStream out = new FileOutputStream(new File(dir, dstFileName))) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return Boolean.TRUE;
        } catch (Exception e) {
            e.printStackTrace();
            return Boolean.FALSE;
        }
    }
}
