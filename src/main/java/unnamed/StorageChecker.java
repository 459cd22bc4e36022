/*
 * One static check that combines the API level, the shared-storage state and a permission into a
 * single yes or no.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

/**
 * Whether the old shared-storage folders can be moved into the app's own folder: only from
 * Android 11 on (scoped storage), with shared storage mounted and still readable by the app.
 */
public final class StorageChecker {
    private StorageChecker() {
    }

    public static boolean canMigrate(Context context) {
        // All three must hold; by the && order, the mount state is read only on API 30 and up and
        // the permission is asked for only when storage is mounted.
        return Build.VERSION.SDK_INT >= 30
                && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && context.checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED;
    }
}
