/*
 * Wraps another response body so that reads go through a buffer over an ExceptionCatchingSource.
 * Length, media type and close still come straight from the wrapped body, and each source() call
 * returns the same buffered source.
 */
package unnamed;

import java.io.IOException;

public final class BufferedResponseBody extends ResponseBodyBase {
    public final SourceBuffer bufferedSource;
    public final ResponseBodyBase delegate;
    public IOException ioException;

    public BufferedResponseBody(ResponseBodyBase delegate) {
        this.delegate = delegate;
        // The catching source receives this object along with the wrapped body's source, so it can
        // reach this wrapper's fields.
        this.bufferedSource = new SourceBuffer(new ExceptionCatchingSource(this, delegate.source()));
    }

    @Override // ResponseBodyBase
    public final long contentLength() {
        return this.delegate.contentLength();
    }

    @Override // ResponseBodyBase
    public final MediaTypeValue contentType() {
        return this.delegate.contentType();
    }

    @Override // ResponseBodyBase
    public final ByteSource source() {
        return this.bufferedSource;
    }

    @Override // ResponseBodyBase
    public final void close() {
        this.delegate.close();
    }
}
