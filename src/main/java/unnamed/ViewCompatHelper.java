/*
 * One shared WeakHashMap keyed by view. A view's entry disappears once the view is garbage
 * collected.
 */
package unnamed;

import java.util.WeakHashMap;

/** The views' running property animators, by view (ViewCompat keeps its own map private). */
public final class ViewCompatHelper {
    public static final WeakHashMap viewAnimators = new WeakHashMap();

    private ViewCompatHelper() {
    }
}
