package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.webkit.WebViewStartUpResult;

import com.google.android.gms.appset.zza;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.welrovan.oreo.R;
import com.lib.request.JsonResult;

import j$.util.Objects;
import j$.util.concurrent.ConcurrentHashMap;
import j$.util.concurrent.ConcurrentMap$_EL;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * One class backs many unrelated callbacks; kind selects behaviour only in toString, and each
 * constructor fixes it to a single value.
 */
public class ResourceLoader implements SharingStrategy, HitTestSource, OutlineShape, RemoteCallHandler, LayoutListener, StateFactory, WindowInsetsListener, ScrollListener, WebViewStartUpResult, FileEncoder, TimerOwner, ValueFactory {
    public final int kind;

    public ResourceLoader(long timeMillis, TimeSource timeSource) {
        this.kind = 6;
        new Strategy(timeMillis, this);
    }

    public ResourceLoader(int i) {
        this.kind = i;
    }

    public ResourceLoader(ClientOptions clientOptions) {
        this.kind = 19;
    }

    public ResourceLoader(ItemOwner itemOwner, int i) {
        this.kind = 1;
    }

    /**
     * Hand-writes the IAppSetService binder call: interface token, a 1 marking a present
     * parcelable, the request, then the callback binder, sent as transaction 1.
     */
    @Override
    public void accept(Object client, Object completionSource) {
        try {
            AppSetClientImpl appSetClient = (AppSetClientImpl) client;
            TaskCompletionSource source = (TaskCompletionSource) completionSource;
            AppSetServiceProxy service = (AppSetServiceProxy) appSetClient.getService();
            Parcelable request = new zza((String) null, (String) null);
            AppSetCallback callback = new AppSetCallback(source);
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            data.writeInt(1);
            request.writeToParcel(data, 0);
            data.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            // Both parcels are recycled even when transact or readException throws, so pooled
            // parcels are always returned.
            try {
                service.remote.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable th) {
            // Rethrows checked exceptions such as RemoteException without wrapping them.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public CommandFlow createSpec(SubscriptionState subscriptionState) {
        return new SingleCommandFlow(0, SharingCommand.START);
    }

    @Override
    public Object createState() {
        return new SharedState();
    }

    /**
     * Walks the node tree depth-first without recursion; returns true as soon as a pointer-input
     * node intercepts out-of-bounds child events.
     */
    @Override
    public boolean findPendingNode(ModifierNode node) {
        NodeVector pending = null;
        while (true) {
            int count = 0;
            if (node == null) {
                return false;
            }
            if (node instanceof PointerInputNode) {
                if (((PointerInputNode) node).interceptOutOfBoundsChildEvents()) {
                    return true;
                }
            } else if ((node.kindSet & 16) != 0 && node instanceof DelegatingNode) {
                // Only children whose kindSet has bit 16 set are visited; the first is kept in
                // node, and once a second appears both move onto the pending stack.
                for (ModifierNode child = ((DelegatingNode) node).delegate; child != null; child = child.child) {
                    if ((child.kindSet & 16) != 0) {
                        count++;
                        if (count == 1) {
                            node = child;
                        } else {
                            if (pending == null) {
                                pending = new NodeVector(new ModifierNode[16]);
                            }
                            if (node != null) {
                                pending.add(node);
                                node = null;
                            }
                            pending.add(child);
                        }
                    }
                }
                // A single matching delegate is checked directly on the next pass
                if (count == 1) {
                    continue;
                }
            }
            // When the stack is empty this yields null and the loop ends with false.
            node = SharedUtils.popNode(pending);
        }
    }

    @Override
    public Long getMaxTimePerTaskInUiThreadMillis() {
        return null;
    }

    @Override
    public int getNodeKind() {
        return 16;
    }

    @Override
    public List getNonUiThreadBlockingStartUpLocations() {
        return null;
    }

    @Override
    public Long getTotalTimeInUiThreadMillis() {
        return null;
    }

    @Override
    public List getUiThreadBlockingStartUpLocations() {
        return null;
    }

    @Override
    public byte[] copyBytes(byte[] bytes, int off, int len) {
        // Copies len bytes starting at off; off + len past the array end yields zero-padded
        // output, and a negative len throws.
        return Arrays.copyOfRange(bytes, off, len + off);
    }

    @Override
    public boolean isEnabled(LayoutNode layoutNode) {
        return true;
    }

    @Override
    public Outline createSource(long ms, LayoutDirection layoutDirection, LayoutContext layoutContext) {
        // The outline is a rectangle at offset zero with size ms, so it always fills the whole
        // bounds.
        return new RectOutline(MetadataReader.fromOffsetAndSize(0L, ms));
    }

    @Override
    public void onScrollChanged(NestedScrollView nestedScrollView) {
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Applies the insets of type 2 to left, right and bottom only; top padding is forced to
        // zero.
        EdgeInsets edgeInsets = insets.impl.getInsets(2);
        view.setPadding(edgeInsets.left, 0, edgeInsets.right, edgeInsets.bottom);
        return insets;
    }

    public void onLayoutChanged(LayoutItem layoutItem, int i, int i2) {
    }

    @Override
    public void dispatch(LayoutNode layoutNode, long pointerPosition, HitTestResult hitTestResult, boolean isTouchEvent, boolean isInLayer) {
        layoutNode.hitTest(pointerPosition, hitTestResult, isTouchEvent, isInLayer);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 7:
                return "RectangleShape";
            case 10:
                return "SharingStarted.Eagerly";
            default:
                return String.valueOf(super.toString());
        }
    }

    /**
     * An empty body or "[]" returns without calling either callback, so the caller gets neither
     * success nor failure.
     */
    public static final void handleResponse(Context context, String str, HttpResponse response, ResultCallback callback, Type type) {
        ResponseBody body = (ResponseBody) response.body;
        if (body == null) {
            callback.onFail(new Throwable("response is null"));
            return;
        }
        String json = body.string();
        if (json.length() != 0) {
            if (TextUtils.equals("[]", json)) {
                return;
            }
            try {
                // The parse result is discarded and failures are ignored; this step has no effect
                // on the outcome.
                new JSONObject(json).toString(2);
            } catch (Throwable unused) {
            }
            try {
                JsonResult jsonResult = (JsonResult) new Gson().fromJson(json, type);
                ArrayList nodes = jsonResult.getNodes();
                if (nodes != null) {
                    callback.onUpgrade(nodes);
                } else {
                    callback.onUpgrade(json);
                }
                // Cache and version are written only after onUpgrade returns, so a throwing
                // callback skips them and is reported through onFail.
                SharedUtils.saveCachedJson(context, str, json);
                // A missing or non-numeric version throws here after the cache is already saved,
                // so onFail follows an onUpgrade.
                int version = Integer.parseInt(jsonResult.getVersion());
                SharedPreferences sharedPreferences = context.getSharedPreferences("req_pref_name", 0);
                // commit writes synchronously on the calling thread.
                sharedPreferences.edit().putInt(str + "version", version).commit();
            } catch (Throwable th) {
                callback.onFail(th);
            }
        }
    }

    public static void downloadFile(Context context, String str, File file, ProgressCallback callback) {
        context.getClass();
        str.getClass();
        ResourceApi api = (ResourceApi) getService(createHttpClient(context), "https://files.example/").getApi();
        ArrayList arrayList = new ArrayList();
        // Any existing file is deleted before the download starts, so a failed download leaves no
        // file.
        if (file.exists()) {
            file.delete();
        }
        arrayList.add(callback);
        api.download(str).enqueue(new FavoriteDbTask(file, arrayList, callback, 13));
    }

    /**
     * Empty str is silently ignored and no callback fires; an existing non-empty file counts as
     * already downloaded.
     */
    public static void downloadFileIfMissing(Context context, String str, File file, ProgressCallback callback) {
        context.getClass();
        str.getClass();
        file.getClass();
        if (str.length() == 0) {
            return;
        }
        if (file.exists() && file.length() > 0) {
            callback.onSuc();
            return;
        }
        ResourceApi api = (ResourceApi) getService(createHttpClient(context), "https://files.example/").getApi();
        // Concurrent requests for the same str share one download; later callers only append their
        // callback to the list. The map is used without locking.
        HashMap pendingDownloads = RequestRegistry.pendingDownloads;
        if (!pendingDownloads.containsKey(str)) {
            ArrayList arrayList = new ArrayList();
            pendingDownloads.put(str, arrayList);
            api.download(str).enqueue(new DownloadCallback(file, arrayList, str, callback));
        }
        // The first caller's callback also goes into the list after the request is enqueued.
        ArrayList callbacks = (ArrayList) pendingDownloads.get(str);
        if (callbacks != null) {
            callbacks.add(callback);
        }
    }

    public static FilePath toPath(String str) {
        str.getClass();
        TextBuffer buffer = new TextBuffer();
        buffer.writeText(str);
        return PathParser.parse(buffer, false);
    }

    public static HttpClient createHttpClient(Context context) {
        context.getClass();
        DiskCache diskCache = new DiskCache(new File(context.getCacheDir(), "request_cache"));
        HttpClientBuilder builder = new HttpClient().newBuilder();
        builder.cache = diskCache;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        timeUnit.getClass();
        // Connect and read time out after 30 seconds and writes after 300 seconds.
        builder.connectTimeoutMillis = DurationChecks.toMillis(30000L, timeUnit);
        builder.writeTimeoutMillis = DurationChecks.toMillis(300000L, timeUnit);
        builder.readTimeoutMillis = DurationChecks.toMillis(30000L, timeUnit);
        ContextInterceptor contextInterceptor = new ContextInterceptor();
        contextInterceptor.context = context.getApplicationContext();
        builder.networkInterceptors.add(contextInterceptor);
        ResourceCacheInterceptor cacheInterceptor = new ResourceCacheInterceptor(0);
        cacheInterceptor.context = context.getApplicationContext();
        builder.interceptors.add(cacheInterceptor);
        ResourceCacheInterceptor cacheInterceptor2 = new ResourceCacheInterceptor(1);
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        cacheInterceptor2.context = applicationContext;
        builder.interceptors.add(cacheInterceptor2);
        builder.interceptors.add(new RequestInterceptor(2));
        return new HttpClient(builder);
    }

    public static ServiceHolder getService(HttpClient httpClient, String str) {
        str.getClass();
        String baseUrl = StringSearch.substringBefore('#', StringSearch.substringBefore('?', str));
        if (!StringMatch.endsWith(baseUrl, "/", false)) {
            baseUrl = baseUrl.concat("/");
        }
        ConcurrentHashMap services = ServiceCache.services;
        ServiceCreator serviceCreator = new ServiceCreator(5, httpClient);
        // The service is created once per base URL; later calls reuse it even when a different
        // httpClient is passed.
        Object service = ConcurrentMap$_EL.computeIfAbsent(services, baseUrl, new ServiceCreatorFunction(serviceCreator));
        service.getClass();
        return (ServiceHolder) service;
    }

    public static void requestNodes(Context context, String str, String str2, String str3, ResultCallback callback, Type type) {
        context.getClass();
        str.getClass();
        str3.getClass();
        type.getClass();
        // A new HttpClient with its own cache and interceptors is built on every call.
        ServiceHolder serviceHolder = getService(createHttpClient(context), str);
        String cachedJson = SharedUtils.readCachedJson(context, str2);
        Type resultType = TypeToken.getParameterized(JsonResult.class, type).getType();
        SharedPreferences sharedPreferences = context.getSharedPreferences("req_pref_name", 0);
        int i = 0;
        int i2 = sharedPreferences.getInt(str2 + "version",  0);
        // Cached nodes are delivered at once before the network result; the stored version is sent
        // only when a cache exists, otherwise 0 asks for everything.
        if (cachedJson.length() > 0) {
            try {
                ArrayList nodes = ((JsonResult) new Gson().fromJson(cachedJson, resultType)).getNodes();
                if (nodes != null) {
                    callback.onResult(nodes);
                }
            } catch (Throwable unused) {
            }
            i = i2;
        }
        ResourceApi api = (ResourceApi) serviceHolder.getApi();
        // Empty str3 means a plain fetch of str; otherwise the incremental endpoint str3 is called
        // with the known version.
        if (str3.length() == 0) {
            api.fetch(str).enqueue(new Tracker(context, str2, callback, resultType));
        } else {
            api.fetchSince(str3, String.valueOf(i)).enqueue(new EmojiMetadataHolder(context, str2, callback, resultType, 7));
        }
    }

    public static void requestColorIconPack(Context context, String str, IconPackListener listener) {
        context.getClass();
        ServiceHolder serviceHolder = getService(createHttpClient(context), "https://assets.example/color-iconpack/");
        String cachedJson = SharedUtils.readCachedJson(context, "color_iconpack.json");
        int i = 0;
        // As in requestNodes, version 0 is sent when nothing is cached, forcing a full fetch.
        int i2 = context.getSharedPreferences("req_pref_name", 0).getInt( "color_iconpack.json" + "version", 0);
        if (cachedJson.length() > 0) {
            try {
                listener.onData(cachedJson);
            } catch (Throwable unused) {
            }
            i = i2;
        }
        ((ResourceApi) serviceHolder.getApi()).fetchSince(str, String.valueOf(i)).enqueue(new IconPackCallback(29, context, listener, false));
    }

    public static void loadPreviewFile(Context context, View view, File file) {
        Objects.toString(file);
        mw request = com.bumptech.glide.a.g(context).f(file).s(null);
        request.getClass();
        ((GlideRequestBuilder2) request).H(new PreviewFileTarget(view));
    }

    public static void loadPreview(Context context, View view, String previewName, String previewUrl) {
        context.getClass();
        view.getClass();
        previewName.getClass();
        previewUrl.getClass();
        // Empty or the literal "null" URL clears the view's image, top compound drawable or
        // background and stops.
        if (previewUrl.length() == 0 || previewUrl.equals("null")) {
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(null);
                return;
            }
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
        // The query start falls back to the URL length, so fileName runs from after the last slash
        // to the query or the end.
        int queryIndex = StringSearch.lastIndexOf(previewUrl, "?", 6);
        if (queryIndex == -1) {
            queryIndex = previewUrl.length();
        }
        // Non-zip URLs are handed to Glide, yet execution continues into the local-file lookup
        // below.
        if (!StringSearch.contains(previewUrl, ".zip", false)) {
            mw request = com.bumptech.glide.a.c(context).e(context).h(previewUrl).s(null);
            request.getClass();
            ((GlideRequestBuilder2) request).H(new PreviewUrlTarget(view));
        }
        CharSequence fileName = previewUrl.subSequence(StringSearch.lastIndexOf(previewUrl, "/", 6) + 1, queryIndex);
        // The dot is a regex wildcard, so any character followed by "zip" is removed.
        Pattern zipPattern = Pattern.compile(".zip");
        String baseName = zipPattern.matcher(fileName).replaceAll("");
        String dirName;
        if (queryIndex < previewUrl.length()) {
            // Up to seven characters after "?" are appended to the folder name. For
            // "a/pack.zip?v=12345678" the folder is "packv=12345".
            int end = queryIndex + 8;
            dirName = baseName + previewUrl.subSequence(queryIndex + 1, end > previewUrl.length() ? previewUrl.length() : end);
        } else {
            dirName = baseName;
        }
        File previewDir = new File(new File(resDir, "preview"), dirName);
        File previewFile = new File(previewDir, previewName + ".png");
        previewFile.getPath();
        // Extensions are tried in order png, 9.png, jpg, jpeg, svg; the svg path is kept even when
        // absent, for use as the download target.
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
            // Clearing the tags marks the view as no longer waiting for a download.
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
        // The view is blanked until the download finishes.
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
        // Guarded by the map's lock: views for one URL join a single pending download, held weakly
        // so recycled or destroyed views can be collected.
        synchronized (pendingPreviews) {
            if (pendingPreviews.containsKey(previewUrl)) {
                ArrayList views = (ArrayList) pendingPreviews.get(previewUrl);
                view.setTag(R.id.preview_tag_id, previewUrl);
                view.setTag(R.id.preview_tag_file_path, previewFile.getPath());
                // Joining an existing entry returns early, so only the first caller starts the
                // download.
                views.add(new WeakReference(view));
                return;
            }
            ArrayList views = new ArrayList();
            view.setTag(R.id.preview_tag_id, previewUrl);
            view.setTag(R.id.preview_tag_file_path, previewFile.getPath());
            views.add(new WeakReference(view));
            pendingPreviews.put(previewUrl, views);
        }
        PreviewDownloadTask downloadTask = new PreviewDownloadTask(previewUrl, previewDir, context, 9);
        AppExecutors.background.execute(downloadTask);
    }

    /**
     * Uses the same folder naming and extension order as loadPreview but returns null instead of
     * downloading when nothing is found.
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
                int queryIndex = StringSearch.lastIndexOf(previewUrl, "?", 6);
                if (queryIndex == -1) {
                    queryIndex = previewUrl.length();
                }
                CharSequence fileName = previewUrl.subSequence(StringSearch.lastIndexOf(previewUrl, "/", 6) + 1, queryIndex);
                Pattern zipPattern = Pattern.compile(".zip");
                zipPattern.getClass();
                fileName.getClass();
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
            if (file == null) {
                return null;
            }
            String name = file.getName();
            name.getClass();
            if (StringMatch.endsWith(name, "svg", false)) {
                FileInputStream inputStream = new FileInputStream(file);
                SvgDocument svgDocument = new SvgParser().parse(inputStream);
                if (svgDocument.root != null) {
                    Number width;
                    // A document with no positive width or height falls back to 400 pixels for
                    // that side.
                    if (svgDocument.getDocumentBox().width > 0.0f) {
                        if (svgDocument.root == null) {
                            ColorSpaces.throwIllegalArgumentMessage("SVG document is empty");
                            return null;
                        }
                        width = svgDocument.getDocumentBox().width;
                    } else {
                        width = size;
                    }
                    if (svgDocument.root != null) {
                        if (svgDocument.getDocumentBox().height > 0.0f) {
                            if (svgDocument.root == null) {
                                ColorSpaces.throwIllegalArgumentMessage("SVG document is empty");
                                return null;
                            }
                            size = svgDocument.getDocumentBox().height;
                        }
                        Bitmap bitmap = Bitmap.createBitmap(width.intValue(), size.intValue(), Bitmap.Config.ARGB_8888);
                        bitmap.getClass();
                        svgDocument.renderToCanvas(new Canvas(bitmap));
                        return bitmap;
                    }
                    ColorSpaces.throwIllegalArgumentMessage("SVG document is empty");
                    return null;
                }
                ColorSpaces.throwIllegalArgumentMessage("SVG document is empty");
                return null;
            }
            // Non-SVG files are decoded directly; the stream is not closed here.
            return BitmapFactory.decodeStream(new FileInputStream(file));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
