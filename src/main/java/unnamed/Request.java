/*
 * An HTTP request value that holds a URL, method, headers, an optional body and a map of tags.
 * toBuilder copies these into a RequestBuilder, giving the builder its own tag map and header
 * builder, so edits to the builder leave this request untouched. toString writes a compact
 * one-line form. The headers and tags sections appear only when they are non-empty.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.CollectionsKt;

public final class Request {

    public final HttpUrl url;
    public final Headers headers;
    /**
     * The only non-final field. The constructor does not set it, so it starts as null.
     */
    public CacheControl cacheControl;
    public final String method;
    public final RequestBody body;
    public final Map tags;


    public Request(HttpUrl url, String method, Headers headers, RequestBody body, Map tags) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.tags = tags;
    }


    public RequestBuilder toBuilder() {
        RequestBuilder builder = new RequestBuilder(0);
        builder.tags = new LinkedHashMap();
        builder.url = this.url;
        builder.method = this.method;
        builder.body = this.body;
        Map tags = this.tags;
        // Copies into a LinkedHashMap, which keeps insertion order and is separate from this
        // request's map.
        builder.tags = tags.isEmpty() ? new LinkedHashMap() : new LinkedHashMap(tags);
        // The builder gets a fresh headers builder, not this Headers instance.
        builder.headers = this.headers.newBuilder();
        return builder;
    }


    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Request{method=");
        sb.append(this.method);
        sb.append(", url=");
        sb.append(this.url);
        Headers headers = this.headers;

        // Headers are omitted when there are none, giving Request{method=GET, url=...}.
        if (headers.size() != 0) {
            sb.append(", headers=[");
            int index = 0;
            Iterator i = headers.iterator();
            while (((HeaderIterator) i).hasNext()) {
                int i2 = index + 1;
                // index becomes negative only after the counter wraps past Integer.MAX_VALUE.
                // throwIndexOverflow throws, so the throw null after it is not reached.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                HeaderPair pair = (HeaderPair) i.next();
                String str = (String) pair.first;
                String str2 = (String) pair.second;
                // A separator goes before every pair except the first. Two headers print as
                // headers=[A:1, B:2].
                if (index > 0) {
                    sb.append(", ");
                }
                sb.append(str);
                sb.append(':');
                sb.append(str2);
                index = i2;
            }
            sb.append(']');
        }
        // Tags are printed through the map's own toString.
        if (!this.tags.isEmpty()) {
            sb.append(", tags=");
            sb.append(this.tags);
        }
        sb.append('}');
        String sb2 = sb.toString();
        return sb2;
    }
}
