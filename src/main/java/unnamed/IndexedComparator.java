/*
 * A raw Comparator whose ordering is chosen by the index given at construction.
 */
package unnamed;

import java.util.Comparator;

/**
 * An ordering picked by its index. Not in the first commit: written from its caller (index 8: the
 * store's latest themes under the "theme_latest_sort" mode 1, newest theme id first).
 */
public final class IndexedComparator implements Comparator {
    public final int index;

    public IndexedComparator(int index) {
        this.index = index;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (index) {
            case 8:
                // The arguments are swapped for descending order: ids 5 and 9 give
                // Integer.compare(9, 5) = 1, so 9 sorts first. Both arguments must be ThemeInfo.
                return Integer.compare(((ThemeInfo) second).themeId, ((ThemeInfo) first).themeId);
            default:
                throw new IllegalArgumentException("index " + index);
        }
    }
}
