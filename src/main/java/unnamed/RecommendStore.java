/*
 * Static store for the recommended-app feature. It holds an in-memory list of the items last
 * loaded, the config JSON kept as recommend_data.json in the cache folder, and per-app folders
 * under zmob_cache. getMediaFile finds an app's downloaded big media in its folder.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

/** The recommended apps last loaded, and the files kept for them under the cache's zmob_cache folder. */
public final class RecommendStore {
    /**
     * Raw shared list with no locking of its own.
     */
    public static final ArrayList items = new ArrayList();

    private RecommendStore() {
    }

    /** The recommended apps' config as fetched (BootTask case 1): the answer's JSON text, trimmed. */
    public static String prepare(Context context, String response) {
        // Only surrounding whitespace is removed; the text is not parsed here. A null response
        // throws NullPointerException.
        return response.trim();
    }

    /** Keeps the config in <cache>/recommend_data.json, where BootTask looks for it. */
    public static void save(Context context, String config) throws java.io.IOException {
        String cacheDir = StorageUtils.getCacheDir(context);
        // Without a cache folder the config is not kept, and no error is raised.
        if (TextUtils.isEmpty(cacheDir)) {
            return;
        }
        new File(cacheDir).mkdirs();
        // Files.write creates or truncates the file, so each save replaces the previous config.
        // The text is written as UTF-8, which matches how loadConfigJson reads it.
        java.nio.file.Files.write(new File(cacheDir, "recommend_data.json").toPath(),
                config.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The kept config's text, or null when none is kept (StartupTask case 1). */
    public static String loadConfigJson(Context context) {
        String cacheDir = StorageUtils.getCacheDir(context);
        File file = TextUtils.isEmpty(cacheDir) ? null : new File(cacheDir, "recommend_data.json");
        try {
            return file != null && file.exists()
                    ? new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8) : null;
        } catch (java.io.IOException e) {
            // A read failure is reported the same way as a missing file: null.
            return null;
        }
    }

    /** The folder of one app's files: <cache>/zmob_cache/<id>; null without a cache folder. */
    public static File getFolder(Context context, String id) {
        String cacheDir = StorageUtils.getCacheDir(context);
        if (TextUtils.isEmpty(cacheDir) || TextUtils.isEmpty(id)) {
            return null;
        }
        // Builds the path only and creates nothing. For id com.x the result is
        // <cache>/zmob_cache/com.x.
        return new File(new File(cacheDir, "zmob_cache"), id);
    }

    /** The app's downloaded big media (big_resource.png, .gif or a video), or null when none is kept. */
    public static File getMediaFile(Context context, String id) {
        File folder = getFolder(context, id);
        // listFiles returns null when the folder is missing or cannot be read, so both cases give
        // null.
        File[] files = folder == null ? null : folder.listFiles();
        if (files != null) {
            for (File file : files) {
                // The first name starting with big_resource wins. listFiles has no fixed order, so
                // when several files match, which one is returned is not fixed.
                if (file.getName().startsWith("big_resource")) {
                    return file;
                }
            }
        }
        return null;
    }
}
