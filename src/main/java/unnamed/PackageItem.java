/*
 * A mutable holder filled field by field. size stays 0 until it is set, and checked records
 * whether the user ticked the app.
 */
package unnamed;

import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java.util.Date;

/** One installed app in the cleaner's list: name, icon, install date, storage sizes and whether it is ticked for removal. */
public final class PackageItem {
    public String packageName;
    public CharSequence label;
    public Drawable icon;
    public ResolveInfo resolveInfo;
    public Date installDate;
    public long appSize;
    public long dataSize;
    public long cacheSize;
    /** appSize, dataSize and cacheSize together, once they are read. */
    public long size;
    /**
     * Defaults to false, so a new item starts unticked.
     */
    public boolean checked;
}
