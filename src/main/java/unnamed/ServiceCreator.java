/*
 * Factory bound to one OkHttp client.
 */
package unnamed;

import okhttp3.OkHttpClient;

/** Makes the ServiceHolder of a base URL on the given client (kind 5, the only one the code makes). */
public final class ServiceCreator {
    public final int kind;
    public final OkHttpClient httpClient;

    public ServiceCreator(int kind, OkHttpClient httpClient) {
        this.kind = kind;
        this.httpClient = httpClient;
    }

    /**
     * Builds a new ServiceHolder on every call; all holders from this creator share its single
     * client.
     */
    public Object invoke(String baseUrl) {
        return new ServiceHolder(httpClient, baseUrl);
    }
}
