/*
 * Streams the video over HTTP on AsyncTask's background thread into a .part file, and renames it
 * to the final name only after the whole body has arrived, so a half-written file never carries
 * the name that is played. Percent steps reach the main thread through publishProgress and
 * onProgressUpdate. onPostExecute then either broadcasts success or resets the button. The caller
 * must set activity, videoUrl, videoName, progressButton and activityRef before execute, because
 * no constructor fills them.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.livewallpaper.videowallpaper.DownloadProgressButton;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a video wallpaper to the app's VideoWallpaper folder as videoName.mp4 (the path that
 * VideoPreviewActivity plays), showing the progress on the preview's button; when done it sends
 * the "download_video" broadcast that the preview listens for. A failed download leaves no file.
 */
public final class DownloadTask extends AsyncTask<String, Integer, Boolean> {
    public VideoPreviewActivity activity;
    public String videoUrl;
    public String thumbnailUrl;
    public String videoName;
    public DownloadProgressButton progressButton;
    public WeakReference<VideoPreviewActivity> activityRef;

    @Override
    protected Boolean doInBackground(String... params) {
        // getExternalFilesDir(null) is the app's own external folder; mkdirs does nothing when
        // VideoWallpaper already exists.
        File dir = new File(activity.getExternalFilesDir(null), "VideoWallpaper");
        dir.mkdirs();
        File file = new File(dir, videoName + ".mp4");
        File part = new File(dir, videoName + ".mp4.part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(videoUrl).openConnection();
            connection.setConnectTimeout(6000);
            // This is -1 when the server sends no length; then no percentage is published and the
            // button stays where it was.
            long total = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int len;
                while ((len = in.read(buffer)) > 0) {
                    if (isCancelled()) {
                        break;
                    }
                    out.write(buffer, 0, len);
                    done += len;
                    if (total > 0) {
                        // done is a long, so 30,000,000 of 120,000,000 bytes gives 25, even though
                        // 30,000,000 * 100 is past int's range.
                        publishProgress((int) (done * 100 / total));
                    }
                }
            }
            // A cancelled run and a failed rename both delete the partial file and report failure,
            // so only a complete download ever holds the final name.
            if (isCancelled() || !part.renameTo(file)) {
                part.delete();
                return false;
            }
            return true;
        } catch (Exception e) {
            part.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        progressButton.setProgress(values[0]);
        progressButton.setCurrentText(values[0] + "%");
    }

    @Override
    protected void onPostExecute(Boolean downloaded) {
        // The screen may have closed during the download; a gone or finishing activity gets no
        // broadcast and no toast.
        VideoPreviewActivity preview = activityRef.get();
        if (preview == null || preview.isFinishing()) {
            return;
        }
        if (downloaded) {
            Intent intent = new Intent("download_video");
            // setPackage keeps the broadcast inside this app.
            intent.setPackage(preview.getPackageName());
            preview.sendBroadcast(intent);
        } else {
            // On failure the button goes back to 0 with its prompt and becomes tappable again, so
            // the user can retry.
            progressButton.setProgress(0);
            progressButton.setCurrentText(preview.getString(R.string.click_to_download));
            progressButton.setClickable(true);
            Toast.makeText(preview, R.string.livewp_download_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
