/*
 * Serves an HTTP response body from a CacheSnapshot. The bytes come from the snapshot's source at
 * index 1, wrapped in a SnapshotSource and buffered once in the constructor, while length and type
 * come from the header strings passed in. contentLength parses its string, giving -1 when it is
 * absent or not a number; contentType parses its string, giving null when it is absent or
 * rejected.
 */
package unnamed;

import java.util.regex.Pattern;

public final class ResponseBodyImpl extends HttpBody {
    public final BufferedDataSource bodySource;
    public final String contentLengthValue;
    public final CacheSnapshot rawBody;
    public final String contentTypeValue;

    public ResponseBodyImpl(CacheSnapshot snapshot, String str, String str2) {
        this.rawBody = snapshot;
        this.contentTypeValue = str;
        this.contentLengthValue = str2;
        this.bodySource = new BufferedDataSource(new SnapshotSource((DataSource) snapshot.sources.get(1), this));
    }

    @Override
    public final long contentLength() {
        String str = this.contentLengthValue;
        if (str != null) {
            byte[] bArr = HttpUtil.EMPTY_BYTES;
            try {
                return Long.parseLong(str);
            } catch (NumberFormatException unused) {
                // For example, a value of 12a gives -1 instead of an exception.
                return -1L;
            }
        }
        return -1L;
    }

    @Override
    public final ContentType contentType() {
        String str = this.contentTypeValue;
        if (str != null) {
            Pattern pattern = ContentType.TYPE_PATTERN;
            try {
                return ContentTypeParser.parse(str);
            } catch (IllegalArgumentException unused) {
                return null;
            }
        }
        return null;
    }

    @Override
    public final DataReader source() {
        return this.bodySource;
    }
}
