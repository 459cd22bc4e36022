/*
 * Builds the platform's application-details intent for the package of the item's target component
 * and starts it through Launcher.startActivitySafely. The optional callback hears whether it
 * started.
 */
package com.torrovex.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

/** Opens the system's details page of an item's app. */
public class InfoDropTarget {

    public static boolean startDetailsActivityForInfo(ItemInfo info, Launcher launcher,
            UninstallDropTarget$DropTargetResultCallback callback, Rect sourceBounds, Bundle opts) {
        ComponentName cn = info.getTargetComponent();
        boolean started = false;
        // An item without a target component starts nothing, and false is reported.
        if (cn != null) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", cn.getPackageName(), null))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setSourceBounds(sourceBounds);
            // A null view skips the scale-up launch options, and startActivitySafely then sets no
            // bounds of its own, so the source bounds set here are kept.
            started = launcher.startActivitySafely(null, intent, info);
        }
        if (callback != null) {
            callback.onDragObjectRemoved(started);
        }
        return started;
    }
}
