/*
 * A null collection counts as empty, so isNotEmpty is true only for a non-null collection holding
 * at least one element.
 */
package unnamed;

import java.util.Collection;

/** Checks on lists that may be null. */
public final class ListUtils {
    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }
}
