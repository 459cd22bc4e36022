/*
 * Fetcher that decodes its stored string as a data URL into an in-memory stream on the calling
 * thread, hands the stream to the callback, and closes it on cleanup.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ResourceStreamFetcher implements DataFetcher {

    public final String resourcePath;
    public ByteArrayInputStream stream;

    public ResourceStreamFetcher(String resourcePath, ByteCodecHelper codec) {
        this.resourcePath = resourcePath;
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final void cleanup() {
        try {
            // The stream is null if loadData never set it or decoding failed.
            if (stream != null) {
                stream.close();
            }
        } catch (IOException ignored) {
        }
    }

    @Override
    public final void loadData(Priority2 priority, DataCallback callback) {
        try {
            // If decoding throws, stream keeps its previous value; an IllegalArgumentException
            // thrown by onDataReady is also routed to onLoadFailed.
            stream = ByteCodecHelper.decodeDataUrl(resourcePath);
            callback.onDataReady(stream);
        } catch (IllegalArgumentException e) {
            callback.onLoadFailed(e);
        }
    }

    /**
     * loadData finishes before it returns, so there is no pending work to stop.
     */
    @Override
    public final void cancel() {
        // Do nothing.
    }

    @Override
    public final int getDataSource() {
        return 1;
    }
}
