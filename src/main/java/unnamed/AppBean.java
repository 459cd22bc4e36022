/*
 * Holds one installed app's display and launch data in final fields, plus a mutable icon drawable
 * and a picked flag, and keeps one process-wide list of every app found. loadCachedApps copies
 * that list while holding its monitor, so callers get a snapshot they can sort or change freely.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import java.util.ArrayList;

/**
 * An installed app as the app pickers and the icon studio list it: its name, icon bitmap, package,
 * user, launch intent and component; icon is the drawable the bitmap was made from, when kept.
 */
public final class AppBean {
    /** Every app found so far, shared by the loaders; filled once, under its own lock. */
    public static final ArrayList<AppBean> allResolveInfo = new ArrayList<>();

    public final String label;
    public final Bitmap bitmap;
    public final String packageName;
    public final UserHandle user;
    public final Intent intent;
    public final ComponentName componentName;
    public Drawable icon;
    /** Picked in an app picker. */
    public boolean selected;

    public AppBean(String label, Bitmap bitmap, String packageName, UserHandle user, Intent intent, ComponentName componentName) {
        this.label = label;
        this.bitmap = bitmap;
        this.packageName = packageName;
        this.user = user;
        this.intent = intent;
        this.componentName = componentName;
    }

    /** A copy of the shared list, so that the caller may change its own. */
    public static ArrayList<AppBean> loadCachedApps() {
        // Writers must lock allResolveInfo as well; then no add can land midway through the copy.
        synchronized (allResolveInfo) {
            return new ArrayList<>(allResolveInfo);
        }
    }
}
