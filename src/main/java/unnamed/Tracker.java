/*
 * A Retrofit callback that forwards a response to ResourceLoader.handleResponse with the context,
 * cache name, result callback and type it was built with. Every failure ends at callback.onFail,
 * whether the call itself failed or handleResponse threw.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Hands a fetched node list to ResourceLoader.handleResponse (cache name, callback, result type); a failed call to onFail. */
public final class Tracker implements Callback<ResponseBody> {
    private final Context context;
    private final String cacheName;
    private final ResultCallback callback;
    private final Type type;

    public Tracker(Context context, String cacheName, ResultCallback callback, Type type) {
        this.context = context;
        this.cacheName = cacheName;
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Catching Throwable sends errors as well as exceptions from handleResponse to onFail, so
        // the caller hears of them.
        try {
            ResourceLoader.handleResponse(context, cacheName, response, callback, type);
        } catch (Throwable th) {
            callback.onFail(th);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
        callback.onFail(th);
    }
}
