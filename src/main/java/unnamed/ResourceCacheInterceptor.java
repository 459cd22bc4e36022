/*
 * An OkHttp interceptor whose behaviour is fixed by mode. With a nonzero mode, requests pass
 * through, and any response marked Za-Res-Type: zip is written to a uniquely named temp zip under
 * the app's external files dir. The zip's entries are checked, it is extracted, and the body is
 * replaced by the first entry's text as UTF-8 JSON. With mode 0, requests pass through while a
 * network is connected. Offline, the cache is forced and the response's Cache-Control is rewritten
 * to allow stale use. The context field must be assigned before zip responses or mode 0 are
 * handled.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.util.Enumeration;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

public final class ResourceCacheInterceptor implements Interceptor {
    /**
     * Not set by the constructor. The zip path reads external storage through it, and mode 0 reads
     * the connectivity service through it.
     */
    public Context context;
    /**
     * 0 selects the offline-cache behaviour; any other value selects pass-through with zip
     * unpacking.
     */
    public final int mode;

    public ResourceCacheInterceptor(int mode) {
        this.mode = mode;
    }

    @Override
    public final Response intercept(Chain chain) {
        try {
            int currentMode = this.mode;
            if (currentMode != 0) {
                Response response = chain.proceed(chain.request());
                ResponseBody body = response.body();
                if (body == null) {
                    return response;
                }
                // Zipped resource: unpack it and answer with the text of its first entry
                if ("zip".equals(response.header("Za-Res-Type"))) {
                    BufferedSource source = body.source();
                    // This buffers the whole body, so readByteArray returns the complete archive
                    // rather than a partial read.
                    source.request(Long.MAX_VALUE);
                    Context ctx = this.context;
                    byte[] bytes = source.readByteArray();
                    String str = "";
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
                    File externalFilesDir = ctx.getExternalFilesDir(null);
                    // The time-of-day string plus a random UUID names both the temp zip and its
                    // extraction folder, so each response gets its own path.
                    String format = DateFormat.getTimeInstance().format(Long.valueOf(System.currentTimeMillis())) + "-" + UUID.randomUUID();
                    File file = new File(new File(externalFilesDir, "res"), format + ".zip");
                    // Any leftover file of the same name is removed so that createNewFile starts
                    // from an empty file.
                    if (file.exists()) {
                        file.delete();
                    }
                    File parentFile = file.getParentFile();
                    if (parentFile != null) {
                        parentFile.mkdirs();
                    }
                    file.createNewFile();
                    try {
                        try {
                            FileHelper.copy(byteArrayInputStream, new FileOutputStream(file));
                            // The extraction folder is res/<format>, the zip's own name without
                            // .zip. The first entry is read from this folder after unzipping.
                            File extractedDir = new File(externalFilesDir.getPath() + "/res/" + format);
                            ZipFile zipFile = new ZipFile(file);
                            // Entry paths are validated before FileHelper.unzip runs, so an entry
                            // that resolves outside extractedDir fails the call before anything is
                            // extracted.
                            checkEntries(zipFile, extractedDir);
                            FileHelper.unzip(file);
                            // Only the first entry is read; with an empty archive str stays empty
                            // and an empty JSON body is returned. Any failure inside this block
                            // fails the call with an IOException.
                            if (zipFile.entries().hasMoreElements()) {
                                // Calling entries() again returns a fresh enumeration, so
                                // nextElement gives the archive's first entry.
                                String entryName = ((ZipEntry) zipFile.entries().nextElement()).getName();
                                byte[] text = FileHelper.readText(new File(extractedDir, entryName)).getBytes(StandardCharsets.UTF_8);
                                str = new String(text, StandardCharsets.UTF_8);
                                try {
                                    FileHelper.deleteRecursively(extractedDir);
                                } catch (Exception ignored) {
                                }
                            }
                        } catch (Exception e) {
                            throw new IOException(e);
                        }
                    } catch (Throwable error) {
                        // On failure the temp zip is removed before the error is rethrown. The
                        // success path removes it as well, so the zip never outlives the call.
                        try {
                            file.delete();
                        } catch (Throwable ignored) {
                        }
                        throw error;
                    }
                    try {
                        file.delete();
                    } catch (Throwable ignored) {
                    }
                    Response.Builder builder = response.newBuilder();
                    MediaType contentType = MediaType.get("application/json; charset=utf-8");
                    Charset charset = StandardCharsets.UTF_8;
                    // The parsed type already names utf-8, so declared is UTF-8 and the else
                    // branch keeps it. The fallback branch applies only to a type without a
                    // charset.
                    Charset declared = contentType.charset(null);
                    if (declared == null) {
                        MediaType withCharset = null;
                        try {
                            withCharset = MediaType.get(contentType + "; charset=utf-8");
                        } catch (IllegalArgumentException ignored) {
                        }
                        contentType = withCharset;
                    } else {
                        charset = declared;
                    }
                    Buffer buffer = new Buffer();
                    // Length is taken from the string itself, so both range checks pass and the
                    // whole text is written.
                    int length = str.length();
                    if (length >= 0) {
                        if (length <= str.length()) {
                            if (charset.equals(StandardCharsets.UTF_8)) {
                                buffer.writeUtf8(str, 0, length);
                            } else {
                                byte[] encoded = str.substring(0, length).getBytes(charset);
                                buffer.write(encoded, 0, encoded.length);
                            }
                        } else {
                            throw new IllegalArgumentException("endIndex > string.length: " + length + " > " + str.length());
                        }
                    } else {
                        throw new IllegalArgumentException("endIndex < beginIndex: " + length + " < 0");
                    }
                    // The declared length is the encoded byte count. For example, a body of {}
                    // gives 2 bytes.
                    builder.body(ResponseBody.create(contentType, buffer.size(), buffer));
                    response = builder.build();
                }
                return response;
            }
            Interceptor.Chain realChain = chain;
            Request request = realChain.request();
            // "connectivity" is the name of Android's connectivity system service.
            ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService("connectivity");
            NetworkInfo activeNetworkInfo;
            if (connectivityManager != null && (activeNetworkInfo = connectivityManager.getActiveNetworkInfo()) != null && activeNetworkInfo.isConnected()) {
                return realChain.proceed(request);
            }
            // Offline: force the cached copy and keep it usable for a long time
            Request.Builder requestBuilder = request.newBuilder();
            // FORCE_CACHE renders as only-if-cached with a large max-stale, so this string is
            // non-empty and the header is set. OkHttp then answers from its cache, or with a 504
            // when nothing is cached.
            String cacheControl = CacheControl.FORCE_CACHE.toString();
            if (cacheControl.length() == 0) {
                requestBuilder.removeHeader("Cache-Control");
            } else {
                requestBuilder.header("Cache-Control", cacheControl);
            }
            Response.Builder responseBuilder = realChain.proceed(requestBuilder.build()).newBuilder();
            // 2592000 seconds is 30 days (30 × 86400), the staleness a later offline read will
            // accept.
            responseBuilder.header("Cache-Control", "public, only-if-cached, max-stale=2592000");
            responseBuilder.removeHeader("Pragma");
            return responseBuilder.build();
        } catch (Throwable thrown) {
            // Any throwable, including a checked IOException, is rethrown unchanged without being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Ensures every entry of the archive resolves to a path inside the extraction directory
    private static void checkEntries(ZipFile zipFile, File dir) throws IOException {
        String basePath = dir.getCanonicalPath();
        // The separator keeps sibling folders out. With base /a/res/x, an entry ../xy/f resolves
        // to /a/res/xy/f. That path starts with /a/res/x but not with /a/res/x/, so it is
        // rejected.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            String name = entries.nextElement().getName();
            String target = new File(dir, name).getCanonicalPath();
            // A target equal to the base folder itself is allowed. Anything not under the prefix
            // throws and stops the interception.
            if (!target.equals(basePath) && !target.startsWith(prefix)) {
                throw new IOException("Zip entry outside target directory: " + name);
            }
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates. The
        // RuntimeException return type lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
