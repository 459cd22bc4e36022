/*
 * One TypedValue slot per thread, with no initial value, so get returns null until a caller stores
 * a value on that thread.
 */
package unnamed;

import android.util.TypedValue;

/** The cache of TypedValue that resource look-ups reuse, one per thread. */
public final class ResourcesHelper {
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    private ResourcesHelper() {
    }
}
