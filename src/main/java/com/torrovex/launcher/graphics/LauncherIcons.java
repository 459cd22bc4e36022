/*
 * Turns a shortcut's icon reference into a launcher bitmap. One path loads a named resource from
 * another package; the other takes the system's pinned-shortcut icon with fallbacks. Both paths
 * end in Utilities.createIconBitmap.
 */
package com.torrovex.launcher.graphics;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.shortcuts.ShortcutInfoCompat;

/** Icons drawn from where a shortcut names them. */
public final class LauncherIcons {
    private LauncherIcons() {
    }

    /** The icon of an icon resource of another package; null when it can't be found. */
    public static Bitmap createIconBitmap(Intent.ShortcutIconResource iconResource, Context context) {
        if (iconResource == null) {
            return null;
        }
        // getResourcesForApplication throws when the package is not installed, and the catch below
        // turns that into null.
        try {
            Resources resources = context.getPackageManager().getResourcesForApplication(iconResource.packageName);
            // With no default type or package given, only a fully qualified name of the form
            // package:type/entry resolves; anything else yields 0.
            int id = resources.getIdentifier(iconResource.resourceName, null, null);
            if (id == 0) {
                return null;
            }
            // The drawable is asked for at XXHIGH density rather than the device's own density.
            // The null theme means no theme is applied.
            return Utilities.createIconBitmap(resources.getDrawableForDensity(id, DisplayMetrics.DENSITY_XXHIGH, null), context);
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
            return null;
        }
    }

    /** The icon of a pinned shortcut, or its app's icon when the shortcut has none. */
    public static Bitmap createShortcutIcon(ShortcutInfoCompat shortcut, Context context, boolean badged) {
        LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
        Drawable icon = launcherApps.getShortcutIconDrawable(shortcut.getShortcutInfo(), DisplayMetrics.DENSITY_XXHIGH);
        // Fallback order is the shortcut's own icon, then the owning app's icon, then the system
        // default activity icon when that app cannot be found.
        if (icon == null) {
            try {
                icon = context.getPackageManager().getApplicationIcon(shortcut.getPackage());
            } catch (PackageManager.NameNotFoundException e) {
                icon = context.getPackageManager().getDefaultActivityIcon();
            }
        }
        return Utilities.createIconBitmap(icon, context);
    }
}
