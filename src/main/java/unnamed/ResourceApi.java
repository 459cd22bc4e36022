/*
 * A Retrofit service: fetch and download GET whatever URL is passed at call time, and fetchSince
 * GETs a path segment with a version query parameter.
 */
package unnamed;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/** The resource host's calls: a list or file by its URL, and a product's list newer than a version. */
public interface ResourceApi {
    @GET
    Call<ResponseBody> fetch(@Url String url);

    @GET("{product}")
    Call<ResponseBody> fetchSince(@Path("product") String product, @Query("version") String version);

    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url);
}
