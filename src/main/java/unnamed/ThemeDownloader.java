/*
 * Coroutine body that downloads the file at url into targetDir, naming it after the URL's last
 * path segment. It opens a connection to learn the remote length and creates the directory if
 * needed. If a local file already has that length, it returns that file without downloading.
 * Otherwise it copies the stream through StreamCopier while reporting to progressListener, and it
 * wraps either the File or a FailureBox in a ResultBox. invoke builds a fresh copy through create
 * and runs it at once.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ThemeDownloader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;
    public final String targetDir;
    public final Function2 progressListener;

    public ThemeDownloader(final String url, final String targetDir, final Function2 progressListener, final Continuation continuation) {
        super(2, continuation);
        this.url = url;
        this.targetDir = targetDir;
        this.progressListener = progressListener;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new ThemeDownloader(this.url, this.targetDir, this.progressListener, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ThemeDownloader)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final String targetDir = this.targetDir;
        // Rethrows any failure the coroutine was resumed with before doing any work.
        ResultKt.throwOnFailure(result);
        Object outcome;
        try {
            final URL url = new URL(this.url);
            final URLConnection openConnection = url.openConnection();
            // getContentLength gives -1 when the server reports no length; the size checks below
            // depend on that value.
            final int contentLength = openConnection.getContentLength();
            // Only the last path segment names the file, so a path of /themes/a.zip is saved as
            // a.zip in targetDir.
            final File file = new File(targetDir, new File(url.getPath()).getName());
            outcome = file;
            final File directory = new File(targetDir);
            if (!directory.exists()) {
                directory.mkdirs();
            }
            if (file.exists()) {
                long existingSize = 0L;
                if (file.exists()) {
                    FileInputStream fileInputStream = null;
                    try {
                        fileInputStream = new FileInputStream(file);
                        // available() serves as the local size; on an exception the error is
                        // logged and the size stays 0.
                        existingSize = fileInputStream.available();
                    }
                    catch (Exception ex) {
                        Log.e("ThemeRepository", "getFileSize failed", ex);
                    }
                    finally {
                        DrawableUtils.closeInputStream(fileInputStream);
                    }
                }
                // a local file with the remote length is treated as already downloaded
                if (existingSize == contentLength) {
                    // For example, a 2048-byte local file and a reported length of 2048 return
                    // here. With an unknown length of -1 this never matches, so the file is
                    // fetched again.
                    return new ResultBox(outcome);
                }
            }
            final InputStream inputStream = openConnection.getInputStream();
            // Opening the output stream truncates any existing local file before the copy starts.
            final FileOutputStream fileOutputStream = new FileOutputStream(file);
            final long copied = StreamCopier.copy(inputStream, fileOutputStream, contentLength, this.progressListener);
            fileOutputStream.close();
            inputStream.close();
            // A short copy counts as a failure only when the length was known; with -1 any copied
            // count is accepted.
            if (copied != contentLength && contentLength != -1) {
                final Exception incomplete = new Exception("Download incomplete");
                final FailureBox failure = new FailureBox(incomplete);
                return new ResultBox(failure);
            }
        }
        catch (Exception ex) {
            Log.e("ThemeRepository", "downloadTheme failed", ex);
            // Any exception, such as a malformed URL or an I/O error, becomes a FailureBox instead
            // of propagating to the caller.
            outcome = new FailureBox(ex);
        }
        return new ResultBox(outcome);
    }
}
