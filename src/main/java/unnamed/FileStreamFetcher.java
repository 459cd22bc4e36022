/*
 * Opens a file through the given FileOpener when asked to load and reports either the opened data
 * or a missing-file error to the callback. The opened value stays in data until cleanup, which
 * closes it, so cleanup only closes something after a successful open.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class FileStreamFetcher implements ResourceFetcher {
    public final File file;
    public final FileOpener fileOpener;
    public Object data;

    public FileStreamFetcher(File file, FileOpener opener) {
        this.file = file;
        this.fileOpener = opener;
    }

    @Override
    public final Class getDataClass() {
        return this.fileOpener.getDataClass();
    }

    @Override
    public final void cleanup() {
        Object d = this.data;
        if (d != null) {
            try {
                this.fileOpener.close(d);
            } catch (IOException e) {
                // nothing to do if closing fails
            }
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void loadData(Priority2 priority, LoadCallback callback) {
        File file = this.file;
        Object d;
        try {
            d = this.fileOpener.open(file);
            this.data = d;
        } catch (FileNotFoundException e) {
            Log.isLoggable("FileLoader", 3);
            callback.onLoadFailed(e);
            return;
        }
        // onDataReady is called outside the try, so an exception it throws is not reported as a
        // load failure.
        callback.onDataReady(d);
    }

    @Override
    public final int getDataSource() {
        return 1;
    }
}
