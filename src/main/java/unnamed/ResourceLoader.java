/*
 * Static helpers that fetch JSON node lists, style packs, icon packs and preview images over HTTP,
 * keeping results on disk and in shared preferences. Each request builds a fresh client with
 * createHttpClient and gets a service holder that getService caches per base URL. JSON requests
 * first replay any cached copy, then ask the server with the stored version, and handleResponse
 * writes new JSON and version back under the same cacheName keys that the requests read.
 * downloadFileIfMissing shares one download among callers of the same URL, and loadPreview shares
 * one preview archive download among views through a locked map of weakly held views. Preview
 * images are looked up in a folder under res/preview that is derived from the preview URL.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.caverock.androidsvg.SVG;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrovan.oreo.R;
import com.lib.request.JsonResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okio.Path;
import retrofit2.Response;

import org.json.JSONObject;

/** The project's request helpers: style lists and previews fetched from the resource hosts, kept in a cache. */
public final class ResourceLoader {
    private ResourceLoader() {
    }

    /**
     * Parses the whole body with Gson into the given type, which is expected to produce a
     * JsonResult. It reports the node list, or the raw JSON when there is none, through onUpgrade.
     * It then saves the JSON as cacheName and stores its version under cacheName plus "version" in
     * "req_pref_name", the same key requestNodes reads to choose the version it sends.
     */
    public static final void handleResponse(Context context, String cacheName, Response<ResponseBody> response, ResultCallback callback, Type type) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            callback.onFail(new Throwable("response is null"));
            return;
        }
        // string() reads the whole body into memory, and the body can be read only once.
        String json = body.string();
        // An empty body ends here with no callback and no cache write.
        if (json.length() != 0) {
            // A literal empty array also returns without any callback, and it leaves the old cache
            // and version in place.
            if (TextUtils.equals("[]", json)) {
                return;
            }
            try {
                new JSONObject(json).toString(2);
            } catch (Throwable unused) {
            }
            try {
                JsonResult jsonResult = (JsonResult) new Gson().fromJson(json, type);
                ArrayList nodes = jsonResult.getNodes();
                // Callers must accept either a list or a String in onUpgrade.
                if (nodes != null) {
                    callback.onUpgrade(nodes);
                } else {
                    callback.onUpgrade(json);
                }
                SharedUtils.saveCachedJson(context, cacheName, json);
                // A non-numeric version throws into the catch below, so onFail can run after
                // onUpgrade has already fired and after the JSON has already been saved.
                int version = Integer.parseInt(jsonResult.getVersion());
                SharedPreferences sharedPreferences = context.getSharedPreferences("req_pref_name", Context.MODE_PRIVATE);
                // commit writes synchronously on the calling thread, so the version is on disk
                // before this method returns.
                sharedPreferences.edit().putInt(cacheName + "version", version).commit();
            } catch (Throwable th) {
                callback.onFail(th);
            }
        }
    }

    /**
     * Unlike downloadFileIfMissing, this removes any existing file and starts a new request each
     * time, without registering in pendingDownloads. It passes null where that method passes the
     * url.
     */
    public static void downloadFile(Context context, String url, File file, ProgressCallback callback) {
        // The getClass calls here and in the methods below act as null checks: a null argument
        // throws NullPointerException before any work is done.
        context.getClass();
        url.getClass();
        ResourceApi api = (ResourceApi) getService(createHttpClient(context), "https://files.example/").getApi();
        ArrayList arrayList = new ArrayList();
        if (file.exists()) {
            file.delete();
        }
        arrayList.add(callback);
        api.download(url).enqueue(new DownloadCallback(file, arrayList, null, callback));
    }

    /**
     * Empty url is silently ignored and no callback fires; an existing non-empty file counts as
     * already downloaded.
     */
    public static void downloadFileIfMissing(Context context, String url, File file, ProgressCallback callback) {
        context.getClass();
        url.getClass();
        file.getClass();
        if (url.length() == 0) {
            return;
        }
        // Only the presence of a non-empty file is checked, so a partly written file from an
        // interrupted download is also treated as complete.
        if (file.exists() && file.length() > 0) {
            callback.onSuc();
            return;
        }
        ResourceApi api = (ResourceApi) getService(createHttpClient(context), "https://files.example/").getApi();
        // Concurrent requests for the same url share one download; later callers only append their
        // callback to the list. The map is used without locking.
        HashMap pendingDownloads = RequestRegistry.pendingDownloads;
        if (!pendingDownloads.containsKey(url)) {
            ArrayList arrayList = new ArrayList();
            pendingDownloads.put(url, arrayList);
            api.download(url).enqueue(new DownloadCallback(file, arrayList, url, callback));
        }
        // This runs for the first caller as well, so each caller's callback ends up in the shared
        // list, including the one whose request was just enqueued.
        ArrayList callbacks = (ArrayList) pendingDownloads.get(url);
        if (callbacks != null) {
            callbacks.add(callback);
        }
    }

    /**
     * Fetches a style pack once into res/DIR/NAME (unzipped, its zip removed), showing progress while it loads, then
     * tells apply; a style without a pack, or one already there, is applied at once. The clock sheets' style taps.
     */
    public static void fetchPackThenApply(Context context, String dir, String name, String url, View progress, ProgressCallback apply) {
        File folder = new File(new File(context.getExternalFilesDir(null), "res"), dir);
        File styleDir = new File(folder, name);
        if (url.length() == 0 || styleDir.isDirectory()) {
            apply.onSuc();
            return;
        }
        // The progress view is shown here and hidden in onError below; on success it is left to
        // ZipFileCleaner or to the caller of apply.
        progress.setVisibility(View.VISIBLE);
        File zip = new File(folder, name + ".zip");
        downloadFileIfMissing(context, url, zip, new ProgressCallback() {
            @Override
            public void onError() {
                // Hiding is posted to the view, so it runs on the view's UI thread whatever thread
                // reports the error.
                progress.post(() -> progress.setVisibility(View.GONE));
            }

            @Override
            public void onProgress(long done, long total) {
            }

            @Override
            public void onSuc() {
                try {
                    // The archive is unpacked next to itself into the style folder whose existence
                    // makes later calls apply at once.
                    FileHelper.unzip(zip);
                } catch (Exception e) {
                    // A failed unzip removes any partial style folder, so the next tap downloads
                    // and unpacks again instead of applying a broken pack.
                    SharedUtils.deleteRecursively(styleDir);
                    onError();
                    return;
                }
                new ZipFileCleaner(folder, styleDir).onSuc();
                apply.onSuc();
            }
        });
    }

    /**
     * Path.get is called with normalize set to false, so the string is kept as given and "." or
     * ".." segments are not resolved.
     */
    public static Path toPath(String path) {
        path.getClass();
        return Path.get(path, false);
    }

    /**
     * Each call builds a new client with a fresh Cache object over the same request_cache folder.
     * Application interceptors run in the order they are added: the two cache interceptors first
     * and the content host interceptor last. The context interceptor is registered as a network
     * interceptor instead, so it only runs for requests that actually go to the network.
     */
    public static OkHttpClient createHttpClient(Context context) {
        // The disk cache may grow to 10 * 1024 * 1024 = 10,485,760 bytes.
        Cache diskCache = new Cache(new File(context.getCacheDir(), "request_cache"), 10L * 1024 * 1024);
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.cache(diskCache);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        timeUnit.getClass();
        builder.connectTimeout(30000L, timeUnit);
        // Writes may take up to 300 seconds, ten times the connect and read limits, which leaves
        // room for slow uploads.
        builder.writeTimeout(300000L, timeUnit);
        builder.readTimeout(30000L, timeUnit);
        ContextInterceptor contextInterceptor = new ContextInterceptor();
        contextInterceptor.context = context.getApplicationContext();
        builder.addNetworkInterceptor(contextInterceptor);
        ResourceCacheInterceptor cacheInterceptor = new ResourceCacheInterceptor(0);
        cacheInterceptor.context = context.getApplicationContext();
        builder.addInterceptor(cacheInterceptor);
        ResourceCacheInterceptor cacheInterceptor2 = new ResourceCacheInterceptor(1);
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        cacheInterceptor2.context = applicationContext;
        builder.addInterceptor(cacheInterceptor2);
        // The resource hosts are served by the stand-in content server when its setting is on.
        builder.addInterceptor(standin.ContentHosts.interceptor());
        return builder.build();
    }

    /**
     * Strips any query and fragment and makes sure the base ends in a slash. For example,
     * "a/b?x=1#f" becomes "a/b" and then "a/b/". computeIfAbsent builds a holder only the first
     * time a base URL is seen, so the client passed in is used only by that first call; later
     * calls get the existing holder.
     */
    public static ServiceHolder getService(OkHttpClient httpClient, String url) {
        url.getClass();
        String baseUrl = StringsKt.substringBefore(StringsKt.substringBefore(url, '?', url), '#', url);
        if (!StringsKt.endsWith(baseUrl, "/", false)) {
            baseUrl = baseUrl.concat("/");
        }
        ConcurrentHashMap services = ServiceCache.services;
        ServiceCreator serviceCreator = new ServiceCreator(5, httpClient);
        Object service = services.computeIfAbsent(baseUrl, new ServiceCreatorFunction(serviceCreator));
        service.getClass();
        return (ServiceHolder) service;
    }

    public static void requestNodes(Context context, String url, String cacheName, String sinceUrl, ResultCallback callback, Type type) {
        context.getClass();
        url.getClass();
        sinceUrl.getClass();
        type.getClass();
        ServiceHolder serviceHolder = getService(createHttpClient(context), url);
        String cachedJson = SharedUtils.readCachedJson(context, cacheName);
        // Builds the runtime type JsonResult of the given element type, so Gson can deserialize
        // the generic node list.
        Type resultType = TypeToken.getParameterized(JsonResult.class, type).getType();
        SharedPreferences sharedPreferences = context.getSharedPreferences("req_pref_name", Context.MODE_PRIVATE);
        int version = 0;
        int storedVersion = sharedPreferences.getInt(cacheName + "version",  0);
        // The stored version is used only while a cached copy exists; with no cache the request
        // asks from version 0 and so gets full data. Cached nodes reach onResult before the
        // network answer, and a cache that fails to parse is silently skipped.
        if (cachedJson.length() > 0) {
            try {
                ArrayList nodes = ((JsonResult) new Gson().fromJson(cachedJson, resultType)).getNodes();
                if (nodes != null) {
                    callback.onResult(nodes);
                }
            } catch (Throwable unused) {
            }
            version = storedVersion;
        }
        ResourceApi api = (ResourceApi) serviceHolder.getApi();
        // Empty sinceUrl means a plain fetch of url; otherwise the incremental endpoint sinceUrl is called
        // with the known version.
        if (sinceUrl.length() == 0) {
            api.fetch(url).enqueue(new Tracker(context, cacheName, callback, resultType));
        } else {
            api.fetchSince(sinceUrl, String.valueOf(version)).enqueue(new Tracker(context, cacheName, callback, resultType));
        }
    }

    /**
     * Works like requestNodes, but with a fixed base and cache name. The cached JSON goes to the
     * listener raw, and the request always uses the incremental endpoint, sending the stored
     * version.
     */
    public static void requestColorIconPack(Context context, String url, IconPackListener listener) {
        context.getClass();
        ServiceHolder serviceHolder = getService(createHttpClient(context), "https://assets.example/color-iconpack/");
        String cachedJson = SharedUtils.readCachedJson(context, "color_iconpack.json");
        int version = 0;
        int storedVersion = context.getSharedPreferences("req_pref_name", Context.MODE_PRIVATE).getInt( "color_iconpack.json" + "version", 0);
        if (cachedJson.length() > 0) {
            try {
                listener.onData(cachedJson);
            } catch (Throwable unused) {
            }
            version = storedVersion;
        }
        ((ResourceApi) serviceHolder.getApi()).fetchSince(url, String.valueOf(version)).enqueue(new IconPackCallback(29, context, listener, false));
    }

    /**
     * Glide decodes the file asynchronously and delivers it to a PreviewFileTarget that draws into
     * the view.
     */
    public static void loadPreviewFile(Context context, View view, File file) {
        Objects.toString(file);
        RequestBuilder request = Glide.with(context).load(file).placeholder(null);
        request.into(new PreviewFileTarget(view));
    }

    /**
     * Shows the preview for previewName from a zip preview archive, falling back to downloading
     * it. A plain image URL is loaded directly, and an empty URL or the text "null" just clears
     * the view.
     */
    public static void loadPreview(Context context, View view, String previewName, String previewUrl) {
        context.getClass();
        view.getClass();
        previewName.getClass();
        previewUrl.getClass();
        if (previewUrl.length() == 0 || previewUrl.equals("null")) {
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(null);
                return;
            }
            // For a TextView only the top compound drawable is cleared; left, right and bottom are
            // kept.
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.getCompoundDrawables()[1] = null;
                textView.setCompoundDrawablesWithIntrinsicBounds(textView.getCompoundDrawables()[0], null,
                        textView.getCompoundDrawables()[2], textView.getCompoundDrawables()[3]);
                return;
            }
            view.setBackgroundDrawable(null);
            return;
        }
        File resDir = new File(context.getExternalFilesDir(null), "res");
        // Without a query, the query index is the URL length, so the name below runs to the end of
        // the URL.
        int queryIndex = previewUrl.lastIndexOf("?");
        if (queryIndex == -1) {
            queryIndex = previewUrl.length();
        }
        // Non-zip URLs are handed to Glide and skip the local-file lookup below.
        if (!previewUrl.contains(".zip")) {
            // The two tags are set only when the view joins a pending archive download below, so
            // clearing them drops any earlier pending association for this view.
            view.setTag(R.id.preview_tag_id, null);
            view.setTag(R.id.preview_tag_file_path, null);
            RequestBuilder request = Glide.with(context).load(previewUrl).placeholder(null);
            request.into(new PreviewFileTarget(view));
            return;
        }
        // Takes the last path segment up to the query, and removes the pattern to get the base
        // name; for example, "clock.zip" gives "clock".
        CharSequence fileName = previewUrl.subSequence(previewUrl.lastIndexOf("/") + 1, queryIndex);
        Pattern zipPattern = Pattern.compile(".zip");
        String baseName = zipPattern.matcher(fileName).replaceAll("");
        String dirName;
        // With a query, up to seven characters after the "?" are appended. For example,
        // "clock.zip?v=12345678" gives the folder "clockv=12345", and a shorter query is taken
        // whole.
        if (queryIndex < previewUrl.length()) {
            int end = queryIndex + 8;
            dirName = baseName + previewUrl.subSequence(queryIndex + 1, end > previewUrl.length() ? previewUrl.length() : end);
        } else {
            dirName = baseName;
        }
        File previewDir = new File(new File(resDir, "preview"), dirName);
        File previewFile = new File(previewDir, previewName + ".png");
        previewFile.getPath();
        // Extensions are tried in the order png, 9.png, jpg, jpeg, svg. If none exists,
        // previewFile ends as the .svg path, and that is the path stored in the view's tag below.
        if (!previewFile.exists()) {
            previewFile = new File(previewDir, previewName + ".9.png");
            if (!previewFile.exists()) {
                previewFile = new File(previewDir, previewName + ".jpg");
                if (!previewFile.exists()) {
                    previewFile = new File(previewDir, previewName + ".jpeg");
                    if (!previewFile.exists()) {
                        previewFile = new File(previewDir, previewName + ".svg");
                    }
                }
            }
        }
        if (previewFile.exists()) {
            view.setTag(R.id.preview_tag_id, null);
            view.setTag(R.id.preview_tag_file_path, null);
            loadPreviewFile(context, view, previewFile);
            return;
        }
        // Deletes the preview folders accepted by the filter, ignoring any failure
        File[] staleDirs = new File(resDir, "preview").listFiles(new StalePreviewFilter(baseName));
        if (staleDirs != null) {
            for (File staleDir : staleDirs) {
                try {
                    if (!staleDir.exists()) {
                        continue;
                    }
                    // File.delete cannot remove a non-empty folder, so the children are deleted
                    // first and the folder itself after.
                    if (staleDir.isDirectory()) {
                        File[] children = staleDir.listFiles();
                        if (children == null) {
                            continue;
                        }
                        for (File child : children) {
                            SharedUtils.deleteRecursively(child);
                        }
                    }
                    staleDir.delete();
                } catch (Throwable unused) {
                }
            }
        }
        // The old image is cleared so the view shows nothing while the archive downloads.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        } else if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.getCompoundDrawables()[1] = null;
            textView.setCompoundDrawablesWithIntrinsicBounds(textView.getCompoundDrawables()[0], null,
                    textView.getCompoundDrawables()[2], textView.getCompoundDrawables()[3]);
        } else {
            view.setBackground(null);
        }
        HashMap pendingPreviews = RequestRegistry.pendingPreviews;
        // The map is locked so two views asking for the same URL cannot both start a download;
        // only the first creates the list and goes on to start the task.
        synchronized (pendingPreviews) {
            if (pendingPreviews.containsKey(previewUrl)) {
                ArrayList views = (ArrayList) pendingPreviews.get(previewUrl);
                view.setTag(R.id.preview_tag_id, previewUrl);
                view.setTag(R.id.preview_tag_file_path, previewFile.getPath());
                // Views are held through weak references, so a waiting download does not keep a
                // discarded view in memory.
                views.add(new WeakReference(view));
                return;
            }
            ArrayList views = new ArrayList();
            view.setTag(R.id.preview_tag_id, previewUrl);
            view.setTag(R.id.preview_tag_file_path, previewFile.getPath());
            views.add(new WeakReference(view));
            pendingPreviews.put(previewUrl, views);
        }
        // The task is started outside the lock, after the view is registered, so a view can still
        // join the list while the archive downloads.
        PreviewDownloadTask downloadTask = new PreviewDownloadTask(previewUrl, previewDir, context, 9);
        AppExecutors.background.execute(downloadTask);
    }

    /**
     * Resolves the same preview file as loadPreview and decodes it to a bitmap. It returns null
     * for an empty or "null" URL, or when no candidate file exists, and it starts no download.
     */
    public static Bitmap loadPreviewBitmap(Context context, String previewName, String previewUrl) {
        try {
            Number size = 400;
            File file;
            context.getClass();
            previewName.getClass();
            previewUrl.getClass();
            if (previewUrl.length() != 0 && !previewUrl.equals("null")) {
                File resDir = new File(context.getExternalFilesDir(null), "res");
                int queryIndex = previewUrl.lastIndexOf("?");
                if (queryIndex == -1) {
                    queryIndex = previewUrl.length();
                }
                CharSequence fileName = previewUrl.subSequence(previewUrl.lastIndexOf("/") + 1, queryIndex);
                Pattern zipPattern = Pattern.compile(".zip");
                String dirName = zipPattern.matcher(fileName).replaceAll("");
                dirName.getClass();
                if (queryIndex < previewUrl.length()) {
                    int i = queryIndex + 1;
                    dirName = dirName + previewUrl.subSequence(i, queryIndex + 8 > previewUrl.length() ? previewUrl.length() : queryIndex + 8);
                }
                File previewDir = new File(new File(resDir, "preview"), dirName);
                file = new File(previewDir, previewName + ".png");
                if (!file.exists()) {
                    file = new File(previewDir, previewName + ".9.png");
                }
                if (!file.exists()) {
                    file = new File(previewDir, previewName + ".jpg");
                }
                if (!file.exists()) {
                    file = new File(previewDir, previewName + ".jpeg");
                }
                if (!file.exists()) {
                    file = new File(previewDir, previewName + ".svg");
                }
                if (!file.exists()) {
                    file = null;
                }
            } else {
                file = null;
            }
            // A missing file yields null rather than an exception.
            if (file == null) {
                return null;
            }
            String name = file.getName();
            name.getClass();
            // The check is case-sensitive, so a name ending in "SVG" is decoded as a raster image.
            if (StringsKt.endsWith(name, "svg", false)) {
                FileInputStream inputStream = new FileInputStream(file);
                SVG svgDocument = SVG.getFromInputStream(inputStream);
                // A document with no positive width or height falls back to 400 pixels for that
                // side; AndroidSVG's size getters throw "SVG document is empty" for an empty one.
                Number width;
                if (svgDocument.getDocumentWidth() > 0.0f) {
                    width = svgDocument.getDocumentWidth();
                } else {
                    width = size;
                }
                if (svgDocument.getDocumentHeight() > 0.0f) {
                    size = svgDocument.getDocumentHeight();
                }
                // Each side falls back on its own; for example, width 0 and height 300 give a 400
                // by 300 bitmap.
                Bitmap bitmap = Bitmap.createBitmap(width.intValue(), size.intValue(), Bitmap.Config.ARGB_8888);
                bitmap.getClass();
                svgDocument.renderToCanvas(new Canvas(bitmap));
                return bitmap;
            }
            // Non-SVG files are decoded directly; the stream is closed once decoded.
            try (FileInputStream in = new FileInputStream(file)) {
                // BitmapFactory returns null when the data cannot be decoded, so a null result can
                // also mean an unreadable image.
                return BitmapFactory.decodeStream(in);
            }
        } catch (Throwable th) {
            // IO and parse errors leave this method unchanged even though it declares no checked
            // exceptions.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is erased at run time,
        // so the original throwable propagates as is. The RuntimeException return type only lets
        // callers write throw in front of the call.
        throw (T) th;
    }
}

