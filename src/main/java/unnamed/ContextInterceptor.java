/*
 * OkHttp interceptor that returns a response unchanged when it already has a Cache-Control header.
 * Otherwise it rewrites the headers so the response may be stored.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The request helpers' network interceptor: a resource host's answer without caching headers is kept in the
 * HTTP cache (public, max-age 60 s), so that ResourceCacheInterceptor can serve it when there is no network.
 */
public final class ContextInterceptor implements Interceptor {
    public Context context;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.header("Cache-Control") != null) {
            return response;
        }
        return response.newBuilder().removeHeader("Pragma").header("Cache-Control", "public, max-age=60").build();
    }
}
