package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.util.Enumeration;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Nonzero mode unpacks zipped responses; mode 0 serves the HTTP cache when there is no connected
 * network. The context field must be set before use.
 */
public final class ResourceCacheInterceptor implements RequestInterceptor {
    public Context context;
    public final int mode;

    public ResourceCacheInterceptor(int mode) {
        this.mode = mode;
    }

    @Override
    public final HttpResponse intercept(InterceptorChain chain) {
        try {
            int currentMode = this.mode;
            if (currentMode != 0) {
                DefaultInterceptorChain realChain = (DefaultInterceptorChain) chain;
                HttpResponse response = realChain.proceed(realChain.request);
                HttpResponseBody body = response.body;
                if (body == null) {
                    return response;
                }
                // Zipped resource: unpack it and answer with the text of its first entry
                if (ObjectUtils.areEqual(response.headers.get("Za-Res-Type"), "zip")) {
                    BufferedByteSource source = body.source();
                    // Buffers the whole body so readByteArray returns it complete.
                    source.request(Long.MAX_VALUE);
                    Context ctx = this.context;
                    byte[] bytes = source.readByteArray();
                    String str = "";
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
                    File externalFilesDir = ctx.getExternalFilesDir(null);
                    // The time-of-day string names both the temp zip and its extraction folder, so
                    // two responses in the same second share one path.
                    String format = DateFormat.getTimeInstance().format(Long.valueOf(System.currentTimeMillis()));
                    File file = new File(new File(externalFilesDir, "res"), StringUtils2.concat(format, ".zip"));
                    // Clears a leftover file from an earlier response with the same time name.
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
                            File extractedDir = new File(externalFilesDir.getPath() + "/res/" + format);
                            ZipFile zipFile = new ZipFile(file);
                            // Runs before unzip so an entry resolving outside the extraction
                            // folder aborts before anything is written.
                            checkEntries(zipFile, extractedDir);
                            FileHelper.unzip(file);
                            // Only the first entry is read; with an empty archive, or any failure
                            // inside this block, str stays empty and an empty JSON body is
                            // returned.
                            if (zipFile.entries().hasMoreElements()) {
                                String entryName = ((ZipEntry) zipFile.entries().nextElement()).getName();
                                byte[] text = FileHelper.readText(new File(extractedDir, entryName)).getBytes(Charsets.UTF_8);
                                str = new String(text, Charsets.UTF_8);
                                try {
                                    FileHelper.deleteRecursively(extractedDir);
                                } catch (Exception ignored) {
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    } catch (Throwable error) {
                        try {
                            file.delete();
                        } catch (Throwable ignored) {
                        }
                        throw error;
                    }
                    // The temp zip is removed on success too; only the extracted folder is deleted
                    // above.
                    try {
                        file.delete();
                    } catch (Throwable ignored) {
                    }
                    HttpResponseBuilder builder = response.newBuilder();
                    Pattern pattern = ContentType.pattern;
                    ContentType contentType = DrawableUtils.parseContentType("application/json; charset=utf-8");
                    Charset charset = Charsets.UTF_8;
                    // The literal type already declares utf-8, so the else branch normally runs
                    // and charset stays UTF-8.
                    Charset declared = contentType.charset(null);
                    if (declared == null) {
                        ContentType withCharset = null;
                        try {
                            withCharset = DrawableUtils.parseContentType(contentType + "; charset=utf-8");
                        } catch (IllegalArgumentException ignored) {
                        }
                        contentType = withCharset;
                    } else {
                        charset = declared;
                    }
                    MemoryBuffer buffer = new MemoryBuffer();
                    int length = str.length();
                    // Both bounds hold for a full-length write, so the range errors below cannot
                    // fire here.
                    if (length >= 0) {
                        if (length <= str.length()) {
                            if (charset.equals(Charsets.UTF_8)) {
                                buffer.writeUtf8(0, length, str);
                            } else {
                                byte[] encoded = str.substring(0, length).getBytes(charset);
                                buffer.write(encoded, 0, encoded.length);
                            }
                        } else {
                            throw new IllegalArgumentException(StringUtils2.messageBuilder(length, "endIndex > string.length: ", " > ").append(str.length()).toString());
                        }
                    } else {
                        Failures.fail(StringUtils2.rangeMessage("endIndex < beginIndex: ", length, 0, " < "));
                    }
                    // Replaces the zipped body, keeping the original status and headers.
                    builder.body = new SizedDrawParams(contentType, buffer.size, buffer);
                    response = builder.build();
                }
                return response;
            }
            DefaultInterceptorChain realChain = (DefaultInterceptorChain) chain;
            HttpRequest request = realChain.request;
            ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService("connectivity");
            NetworkInfo activeNetworkInfo;
            // A missing connectivity service is treated as offline.
            if (connectivityManager != null && (activeNetworkInfo = connectivityManager.getActiveNetworkInfo()) != null && activeNetworkInfo.isConnected()) {
                return realChain.proceed(request);
            }
            // Offline: force the cached copy and keep it usable for a long time
            HttpRequestBuilder requestBuilder = request.newBuilder();
            // An empty policy string removes Cache-Control instead of sending an empty header.
            String cacheControl = CacheControlPolicy.cacheOnly.toString();
            if (cacheControl.length() == 0) {
                requestBuilder.headers.removeAll("Cache-Control");
            } else {
                requestBuilder.setHeader("Cache-Control", cacheControl);
            }
            HttpResponseBuilder responseBuilder = realChain.proceed(requestBuilder.build()).newBuilder();
            HeadersBuilder headers = responseBuilder.headers;
            Checks.checkHeaderName("Cache-Control");
            // max-stale of 2592000 seconds is 30 days (2592000 / 86400) of staleness allowed for
            // this cached response.
            Checks.checkHeaderValue("public, only-if-cached, max-stale=2592000", "Cache-Control");
            headers.removeAll("Cache-Control");
            headers.addPair("Cache-Control", "public, only-if-cached, max-stale=2592000");
            responseBuilder.headers.removeAll("Pragma");
            return responseBuilder.build();
        } catch (Throwable thrown) {
            // Lets checked IOExceptions leave intercept without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Ensures every entry of the archive resolves to a path inside the extraction directory
    private static void checkEntries(ZipFile zipFile, File dir) throws IOException {
        String basePath = dir.getCanonicalPath();
        // The trailing separator stops a sibling such as "res/12" matching a prefix like "res/1".
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            String name = entries.nextElement().getName();
            String target = new File(dir, name).getCanonicalPath();
            // An entry equal to the base path itself, e.g. "./", is allowed.
            if (!target.equals(basePath) && !target.startsWith(prefix)) {
                throw new IOException("Zip entry outside target directory: " + name);
            }
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
