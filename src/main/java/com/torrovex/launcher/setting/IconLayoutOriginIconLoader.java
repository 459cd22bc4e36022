/*
 * Fills the activity's originBitmap list with one bitmap per entry of getIconInfos, in the same
 * order, and then asks for the previews to be redrawn. For each entry it asks the PackageManager
 * for the component's activity icon and converts it with Utilities.createIconBitmap. When that
 * lookup or conversion throws, the model's iconBitmap is kept instead.
 */
package com.torrovex.launcher.setting;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.torrovex.launcher.AppInfo;
import com.torrovex.launcher.Utilities;

/**
 * Loads each previewed app's own icon, as its package draws it, into originBitmap (the model's
 * icon where the package has none), then redraws the shape previews from them.
 */
final class IconLayoutOriginIconLoader implements Runnable {
    final IconLayoutActivity activity;

    public IconLayoutOriginIconLoader(IconLayoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PackageManager pm = activity.getPackageManager();
        // Collected locally and appended in one call, so the loop never adds to originBitmap one
        // entry at a time.
        java.util.ArrayList<Bitmap> icons = new java.util.ArrayList<>();
        for (AppInfo info : IconLayoutActivity.getIconInfos(activity)) {
            Bitmap icon = info.iconBitmap;
            try {
                Drawable drawable = pm.getActivityIcon(info.componentName);
                icon = Utilities.createIconBitmap(drawable, activity);
            } catch (PackageManager.NameNotFoundException | RuntimeException e) {
                // the model's icon stands in
            }
            icons.add(icon);
        }
        // Appends rather than replaces, so the redraw task finds originBitmap entries at the same
        // indexes as getIconInfos.
        activity.originBitmap.addAll(icons);
        IconLayoutActivity.refreshIconPreviews(activity);
    }
}
