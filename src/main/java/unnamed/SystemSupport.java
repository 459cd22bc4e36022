/*
 * One static check on the platform version: API 24 and later answer true, earlier levels false.
 */
package unnamed;

import android.os.Build;

/** What the platform offers the store. */
public final class SystemSupport {
    private SystemSupport() {
    }

    /** Home and lock screen wallpapers can be set apart (WallpaperManager.FLAG_LOCK, API 24). */
    public static boolean hasWallpaperTargets() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
