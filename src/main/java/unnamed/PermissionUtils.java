/*
 * Evaluates both SDK checks once, when the class loads, so they stay constant for the life of the
 * process. On API 33 and later both are true.
 */
package unnamed;

import android.os.Build;

/** Which storage permission reading the user's pictures takes on this device. */
public final class PermissionUtils {
    /** Runtime permissions exist (API 23 and later). */
    public static final boolean isRequired = Build.VERSION.SDK_INT >= 23;
    /** Pictures are read with READ_MEDIA_IMAGES (API 33 and later) rather than READ_EXTERNAL_STORAGE. */
    public static final boolean isMediaApi = Build.VERSION.SDK_INT >= 33;

    private PermissionUtils() {
    }
}
