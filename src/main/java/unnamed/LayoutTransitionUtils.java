/*
 * Provides shared zero-margin MATCH_PARENT layout params and a recursive check for whether any
 * part of a view tree is in a layout-change transition.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutTransitionUtils {
    /**
     * One shared instance. These params are mutable, so a caller that changes its margins changes
     * them for every other user.
     */
    public static final ViewGroup.MarginLayoutParams EMPTY_MARGINS = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    static {
        EMPTY_MARGINS.setMargins(0, 0, 0, 0);
    }

    // True if the view or any descendant is running a layout-change transition.
    public static boolean isChangingLayout(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            LayoutTransition transition = group.getLayoutTransition();
            if (transition != null && transition.isChangingLayout()) {
                return true;
            }

            // Walks children depth-first and returns on the first hit. A plain View, or a group
            // with no changing transition anywhere below it, gives false.
            int childCount = group.getChildCount();
            int i = 0;
            while (i < childCount) {
                if (isChangingLayout(group.getChildAt(i))) {
                    return true;
                }

                ++i;
            }
        }

        return false;
    }
}
