/*
 * Builds one Retrofit proxy in the constructor; getApi always returns that same proxy.
 */
package unnamed;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** The resource host's calls (ResourceApi) for one base URL. */
public final class ServiceHolder {
    private final ResourceApi api;

    public ServiceHolder(OkHttpClient httpClient, String baseUrl) {
        // Retrofit throws IllegalArgumentException here when baseUrl is malformed or its path
        // lacks a trailing slash.
        api = new Retrofit.Builder().baseUrl(baseUrl).client(httpClient).build().create(ResourceApi.class);
    }

    public Object getApi() {
        return api;
    }
}
