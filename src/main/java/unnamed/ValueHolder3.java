/*
 * Pairs an OkHttp Response with an arbitrary value. The string form shows only the response.
 */
package unnamed;

import okhttp3.Response;

public final class ValueHolder3<T> {
    public final Response key;
    public final Object value;

    public ValueHolder3(Response key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.key.toString();
    }
}
