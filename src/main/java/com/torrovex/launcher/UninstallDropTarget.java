/*
 * Builds a delete intent for the item's app and has the launcher start it. The outcome goes both
 * to an optional callback and to the return value.
 */
package com.torrovex.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

/** Uninstalls the app of an item through the system's uninstaller. */
public class UninstallDropTarget {

    /** Asks the system to uninstall the item's app; the callback hears whether the request went out. */
    public static boolean startUninstallActivity(Launcher launcher, ItemInfo info,
            UninstallDropTarget$DropTargetResultCallback callback) {
        ComponentName cn = info.getTargetComponent();
        boolean started = false;
        if (cn != null) {
            // The URI is the package name with the class name as its fragment. EXTRA_USER carries
            // the item's user, and the flags open a new task that stays out of recents.
            Intent intent = new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", cn.getPackageName(), cn.getClassName()))
                    .putExtra(Intent.EXTRA_USER, info.user)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            started = launcher.startActivitySafely(null, intent, info);
        }
        // The callback also hears false when the item had no component to uninstall.
        if (callback != null) {
            callback.onDragObjectRemoved(started);
        }
        return started;
    }
}
