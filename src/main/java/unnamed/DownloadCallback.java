/*
 * A Retrofit callback that streams the response body into file and reports progress to the shared
 * callbacks list after each chunk. Every path ends in either the success loop or onFailure, and
 * both go through done(). done() removes the registry entry and builds the list to notify. first
 * is always notified of the end but gets progress only when it is also in callbacks.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Writes a downloaded file and tells each callback waiting for it (progress, then success or error); with a key,
 * the download leaves RequestRegistry.pendingDownloads when it ends. A failed download leaves no file.
 */
public final class DownloadCallback implements Callback<ResponseBody> {
    private final File file;
    /**
     * The list is shared with whoever registers callbacks; every element is treated as a
     * ProgressCallback.
     */
    private final ArrayList callbacks;
    private final String key;
    private final ProgressCallback first;

    public DownloadCallback(File file, ArrayList callbacks, String key, ProgressCallback callback) {
        this.file = file;
        this.callbacks = callbacks;
        this.key = key;
        this.first = callback;
    }

    /** The waiting callbacks, the first caller's among them even when the download ends before it is listed. */
    private ArrayList<ProgressCallback> done() {
        // Removing the key first means the registry no longer lists this download by the time
        // anyone is notified.
        if (key != null) {
            RequestRegistry.pendingDownloads.remove(key);
        }
        // Notifying works on a copy, so callbacks added or removed meanwhile cannot disturb it.
        ArrayList<ProgressCallback> waiting = new ArrayList<ProgressCallback>(callbacks);
        // first goes to the front only when absent; if it is already listed, it keeps its place
        // and is not notified twice.
        if (first != null && !waiting.contains(first)) {
            waiting.add(0, first);
        }
        return waiting;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ResponseBody body = response.body();
        // A non-2xx code or a missing body takes the failure path: a 404 reports
        // IllegalStateException("HTTP 404").
        if (!response.isSuccessful() || body == null) {
            onFailure(call, new IllegalStateException("HTTP " + response.code()));
            return;
        }
        File parent = file.getParentFile();
        if (parent != null) {
            // The mkdirs result is ignored; if the folder cannot be made, FileOutputStream throws
            // and the failure path runs.
            parent.mkdirs();
        }
        // contentLength is -1 when the size is unknown, so callbacks then get a total of -1.
        long total = body.contentLength();
        long written = 0;
        // try-with-resources closes both streams before the catch block runs, so onFailure deletes
        // a file that is already closed.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                written += n;
                // A toArray snapshot lets callbacks join or leave during the loop without a
                // ConcurrentModificationException.
                for (Object callback : callbacks.toArray()) {
                    ((ProgressCallback) callback).onProgress(written, total);
                }
            }
        } catch (Exception e) {
            // Any read or write error, including one thrown by a progress callback, removes the
            // partial file and reports an error.
            onFailure(call, e);
            return;
        }
        for (ProgressCallback callback : done()) {
            callback.onSuc();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
        // Also runs after HTTP failures that wrote nothing; the result of delete is ignored.
        file.delete();
        for (ProgressCallback callback : done()) {
            callback.onError();
        }
    }
}
