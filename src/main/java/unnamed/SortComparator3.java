/*
 * Orders objects by a rule chosen through the kind given at construction. The rules cover labels,
 * names, recency, use counts, theme order, scores and map entries with Double values.
 */
package unnamed;

import com.welrovan.editlib.ChangeIconSelectActivity;
import com.welrovan.theme.store.MineThemeView;

import java.util.Comparator;
import java.util.Map;

public final class SortComparator3 implements Comparator {
    public final int kind;

    public SortComparator3(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                return ChangeIconSelectActivity.compareLabels((String) obj, (String) obj2);
            }
            case 1: {
                NamedItem numChars = (NamedItem) obj;
                NamedItem numChars2 = (NamedItem) obj2;
                return ColorUtils.compareText(numChars.name, numChars2.name);
            }
            case 2: {
                FavoriteEntry first = (FavoriteEntry) obj;
                FavoriteEntry second = (FavoriteEntry) obj2;
                // Null entries sort first; otherwise the larger lastAccess comes first. For
                // example, the pair (5, 9) returns 1, which puts 9 ahead.
                return first == null && second == null ? 0 : first == null ? -1 : second == null ? 1 : Long.compare(second.lastAccess, first.lastAccess);
            }
            case 3: {
                FavoriteEntry first = (FavoriteEntry) obj;
                FavoriteEntry second = (FavoriteEntry) obj2;
                // Null entries sort first, then the lower count comes first, so counts 2 and 5
                // give -3. Equal counts fall back to the most recent lastAccess first.
                return first == null && second == null ? 0 : first == null ? -1 : second == null ? 1 : first.count == second.count ? Long.compare(second.lastAccess, first.lastAccess) : first.count - second.count;
            }
            case 4: {
                ThemeInfo themeInfo = (ThemeInfo) obj;
                ThemeInfo themeInfo2 = (ThemeInfo) obj2;
                int defaultIndex = MineThemeView.DEFAULT_INDEX;
                // A higher sortOrder sorts earlier, so 7 against 3 returns -1.
                long order = themeInfo.sortOrder;
                long otherOrder = themeInfo2.sortOrder;
                if (order > otherOrder) {
                    return -1;
                }
                return order == otherOrder ? 0 : 1;
            }
            case 5: {
                ScoreItem first = (ScoreItem) obj;
                ScoreItem second = (ScoreItem) obj2;
                // Orders by ascending score with Float.compare semantics, so NaN sorts last and
                // -0.0 comes before 0.0.
                return Float.compare(first.score, second.score);
            }
            default: {
                Map.Entry entry = (Map.Entry) obj;
                Map.Entry entry2 = (Map.Entry) obj2;
                // The arguments are swapped, which gives descending order by the Double value.
                return ((Double) entry2.getValue()).compareTo((Double) entry.getValue());
            }
        }
    }
}
