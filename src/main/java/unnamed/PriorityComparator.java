/*
 * Sort comparator for ad units that places units whose source equals the manager's adPriority
 * ahead of the rest.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Comparator;

/** Orders ad units so that those of the manager's preferred source (its adPriority) come first, the others keeping their order. */
public final class PriorityComparator implements Comparator<BaseAd> {
    public final int kind;
    public final AdManager2 manager;

    public PriorityComparator(int kind, AdManager2 manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public int compare(BaseAd first, BaseAd second) {
        boolean firstPreferred = TextUtils.equals(first.source, manager.adPriority);
        boolean secondPreferred = TextUtils.equals(second.source, manager.adPriority);
        // The arguments are swapped so that true sorts first: a preferred unit against a
        // non-preferred one gives -1. Equal keys give 0, so a stable sort keeps the original order
        // within each group. TextUtils.equals also treats two null values as a match.
        return Boolean.compare(secondPreferred, firstPreferred);
    }
}
