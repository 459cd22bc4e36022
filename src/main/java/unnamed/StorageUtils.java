/*
 * Picks a cache folder path, external first, internal second, for downloads to be written into.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/** Where downloaded files are kept. */
public final class StorageUtils {
    private StorageUtils() {
    }

    /** The app's external cache folder, or its internal one when there is no external storage; null if neither. */
    public static String getCacheDir(Context context) {
        // getExternalCacheDir answers null while shared storage is unavailable, which is what
        // triggers the internal fallback.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir == null ? null : dir.getAbsolutePath();
    }
}
