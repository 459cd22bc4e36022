/*
 * A comparator whose ordering is chosen by kind, with both arguments cast to the type that kind
 * expects.
 */
package unnamed;

import com.torrovex.launcher.AppInfo;
import com.torrovex.launcher.ItemInfo;

import java.util.Comparator;

public final class SortComparator2 implements Comparator {
    public final int kind;

    public SortComparator2(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        int result;
        switch (kind) {
            case 0:
                AppInfo mine = (AppInfo) o1;
                AppInfo theirs = (AppInfo) o2;
                // A null on either side returns -1, which puts the first argument first.
                if (mine == null || theirs == null) {
                    result = -1;
                } else {
                    mine.toString();
                    theirs.toString();
                    // The arguments are swapped, so newer installs sort first: times 200 and 100
                    // give -1 for the 200 item.
                    result = Long.compare(theirs.firstInstallTime, mine.firstInstallTime);
                }
                return result;
            case 1:
                nu3 f = (nu3) o1;
                nu3 s = (nu3) o2;
                // Sorts ascending by b minus a. For example, (a=2, b=5) has span 3 and (a=1, b=10)
                // has span 9, so the result is -6 and the first sorts first.
                return (((Number) f.b).intValue() - ((Number) f.a).intValue()) - (((Number) s.b).intValue() - ((Number) s.a).intValue());
            case 2:
                et2 f2 = (et2) o1;
                et2 s2 = (et2) o2;
                float y1 = f2.w.r.y;
                float y2 = s2.w.r.y;
                // Sorts ascending by w.r.y; equal y values fall back to CoroutineUtils.v on u().
                return y1 == y2 ? CoroutineUtils.v(f2.u(), s2.u()) : Float.compare(y1, y2);
            case 3:
                ItemInfo info = (ItemInfo) o1;
                ItemInfo info2 = (ItemInfo) o2;
                // Sorts ascending by container.
                return Long.compare(info.container, info2.container);
            default:

                // The arguments are reversed, so larger c values sort first.
                return ((tu3) o2).c - ((tu3) o1).c;
        }
    }
}
