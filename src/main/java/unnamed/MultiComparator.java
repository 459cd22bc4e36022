/*
 * One Comparator whose ordering depends on kind. Kind 0 orders semantics holders by a float order
 * value, kind 1 orders favorite entries by count and then by recency, and any other kind orders
 * byte arrays by length and then by content.
 */
package unnamed;

import java.util.Comparator;

public final class MultiComparator implements Comparator {
    public final int kind;

    public MultiComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        int result = 0;

        switch (this.kind) {
            case 0: {
                SemanticsConfigHolder a = (SemanticsConfigHolder) first;
                SemanticsConfigHolder b = (SemanticsConfigHolder) second;
                SemanticsConfig configA = a.config;
                SemanticsKey key = SemanticsProperties2.orderKey;
                Object valA = configA.entries.get(key);
                // A missing order entry counts as 0, so unset holders sort together with explicit
                // zeros.
                if (valA == null) {
                    valA = Float.valueOf(0.0f);
                }
                float scrollA = ((Number) valA).floatValue();

                Object valB = b.config.entries.get(key);
                if (valB == null) {
                    valB = Float.valueOf(0.0f);
                }

                return Float.compare(scrollA, ((Number) valB).floatValue());
            }

            case 1: {
                FavoriteEntry a = (FavoriteEntry) first;
                FavoriteEntry b = (FavoriteEntry) second;
                // Null entries sort first, and two nulls compare equal.
                if (a != null || b != null) {
                    if (a == null) {
                        return -1;
                    }
                    if (b == null) {
                        return 1;
                    }

                    // Higher count comes first, and on a tie the later lastAccess comes first;
                    // e.g. counts 5 and 3 give 3 - 5 = -2, putting 5 ahead.
                    int freqDiff = a.count - b.count;
                    if (freqDiff == 0) {
                        return Long.compare(b.lastAccess, a.lastAccess);
                    }
                    return b.count - a.count;
                }
                return result;
            }

            default: {
                byte[] arr1 = (byte[]) first;
                byte[] arr2 = (byte[]) second;

                // Shorter arrays sort first regardless of content; e.g. length 2 sorts before
                // length 3.
                if (arr1.length != arr2.length) {
                    return arr1.length - arr2.length;
                }

                for (int i = 0; i < arr1.length; i++) {
                    if (arr1[i] != arr2[i]) {
                        // Bytes are compared as signed values, so -1 (0xFF) sorts before 1.
                        return arr1[i] - arr2[i];
                    }
                }
                return result;
            }
        }
    }
}
