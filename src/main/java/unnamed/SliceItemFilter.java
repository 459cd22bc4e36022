/*
 * Predicate over slice items. An item matches when SizeFormatter accepts its key and its include
 * hints and finds none of the exclude hints on it.
 */
package unnamed;

import androidx.slice.SliceItem;

public final class SliceItemFilter implements SliceFilter {
    public final String[] excludeHints;
    public final String[] includeHints;
    public final String key;
    public final int mode;

    public SliceItemFilter(String key, String[] includeHints, String[] excludeHints, int mode) {
        this.mode = mode;
        this.key = key;
        this.includeHints = includeHints;
        this.excludeHints = excludeHints;
    }

    @Override
    public final boolean matches(SliceItem sliceItem) {
        // Both branches apply the identical test, so the mode value never changes the result.
        switch (this.mode) {
            case 0:
                if (SizeFormatter.matchesKey(sliceItem, this.key) && SizeFormatter.hasHints(sliceItem, this.includeHints) && !SizeFormatter.hasAnyHint(sliceItem, this.excludeHints)) {
                    return true;
                }
                return false;
            default:
                if (SizeFormatter.matchesKey(sliceItem, this.key) && SizeFormatter.hasHints(sliceItem, this.includeHints) && !SizeFormatter.hasAnyHint(sliceItem, this.excludeHints)) {
                    return true;
                }
                return false;
        }
    }
}
