/*
 * Handles a Retrofit response carrying the colour icon pack list. Non-empty body text is written
 * to the cache file first and is then passed to the listener.
 */
package unnamed;

import android.content.Context;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The colour icon pack list fetched: kept as color_iconpack.json and handed to the listener. */
public final class IconPackCallback implements Callback<ResponseBody> {
    public final int kind;
    private final Context context;
    private final IconPackListener listener;
    public final boolean flag;

    public IconPackCallback(int kind, Context context, IconPackListener listener, boolean flag) {
        this.kind = kind;
        this.context = context;
        this.listener = listener;
        this.flag = flag;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ResponseBody body = response.body();
        // A response with no body, as Retrofit gives for an error status, returns here with no
        // cache write and no callback.
        if (body == null) {
            return;
        }
        // Any failure while reading, saving or inside the listener is swallowed. The cache is
        // written before the listener runs, so it may keep text the listener failed on.
        try {
            String json = body.string();
            if (json.length() > 0) {
                SharedUtils.saveCachedJson(context, "color_iconpack.json", json);
                listener.onData(json);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * A failed request leaves both the cache and the listener untouched.
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
    }
}
