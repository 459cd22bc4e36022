/*
 * File helpers: cacheFile maps a name to files/req_cache/name, which readCachedJson and
 * saveCachedJson share, and deleteRecursively removes a file or a whole tree.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The request helpers' JSON cache (files/req_cache/NAME) and file removal. */
public final class SharedUtils {
    private SharedUtils() {
    }

    private static File cacheFile(Context context, String name) {
        return new File(new File(context.getFilesDir(), "req_cache"), name);
    }

    /** The JSON kept under name, or "" when there is none. */
    public static String readCachedJson(Context context, String name) {
        File file = cacheFile(context, name);
        try {
            // A missing file and a failed read both give "", so callers cannot tell them apart.
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            return "";
        }
    }

    public static void saveCachedJson(Context context, String name, String json) throws IOException {
        File file = cacheFile(context, name);
        // Creates req_cache on the first save; Files.write then replaces any earlier content.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    public static void deleteRecursively(File file) {
        // listFiles gives null for a plain file, which is then deleted directly; a directory is
        // emptied child by child first, because delete fails on a non-empty one.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
