/*
 * A mutable record of one component's open statistics. The constructor sets only componentName and
 * packageName, so id, count, installed and lastAccess start at zero until callers fill them.
 */
package unnamed;

import android.content.ComponentName;

/**
 * One app of the drawer's favorites table: how often (count) and when last (lastAccess) it was
 * opened. Loaded by DelayedRunnable case 16 and ordered by MultiComparator case 1 and
 * SortComparator3 cases 2 and 3. Not in the first commit: written from those callers.
 */
public final class FavoriteEntry {
    public int id;
    public ComponentName componentName;
    public String packageName;
    public int count;
    public long installed;
    public long lastAccess;

    public FavoriteEntry(ComponentName componentName) {
        this.componentName = componentName;
        // The package name is copied once, and a null component throws here.
        this.packageName = componentName.getPackageName();
    }
}
