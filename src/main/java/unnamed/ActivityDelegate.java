/*
 * Static state shared by all activity delegates: the live delegates, held weakly, the app's chosen
 * locales, and whether those locales were applied.
 */
package unnamed;

import androidx.collection.ArraySet;
import androidx.core.os.LocaleListCompat;

import java.lang.ref.WeakReference;

/**
 * The live activity delegates and the app's chosen locales, as BootTask case 0 reads them when it
 * moves the stored locales to the platform. Not in the first commit: written from that caller.
 */
public abstract class ActivityDelegate {
    /**
     * Weak references let a destroyed activity's delegate be collected; readers must skip entries
     * whose get returns null.
     */
    public static final ArraySet<WeakReference<ActivityDelegate>> activeDelegates = new ArraySet<>();
    public static LocaleListCompat appLocales;
    public static boolean localesApplied;
}
