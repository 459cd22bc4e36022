/*
 * Orders accessibility nodes by their bounds within the parent, reading each pair into two reused
 * rectangles: smaller top first, then left, then bottom, then right. With reverseOrder set only
 * the left and right comparisons flip, so nodes still run top to bottom while the order along each
 * line reverses.
 */
package unnamed;

import android.graphics.Rect;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.Comparator;

public final class WindowRectComparator implements Comparator {

    /**
     * Only dereferenced in compare, which throws NullPointerException when it is null.
     */
    public final NodeBoundsAdapter root;
    public final boolean reverseOrder;
    /**
     * Scratch rectangles overwritten by every compare call, so one comparator instance should
     * serve one sort at a time.
     */
    public final Rect firstRect;
    public final Rect secondRect;

    public WindowRectComparator(final boolean reverseOrder, final NodeBoundsAdapter root) {
        this.firstRect = new Rect();
        this.secondRect = new Rect();
        this.reverseOrder = reverseOrder;
        this.root = root;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        this.root.getClass();
        ((AccessibilityNodeInfoCompat)o).getBoundsInParent(this.firstRect);
        ((AccessibilityNodeInfoCompat)o2).getBoundsInParent(this.secondRect);
        final int top = this.firstRect.top;
        final int top2 = this.secondRect.top;
        if (top < top2) {
            return -1;
        }
        if (top > top2) {
            return 1;
        }
        // Example: equal tops with left 10 against left 20 give -1, or 1 when reverseOrder is set.
        final int left = this.firstRect.left;
        final int left2 = this.secondRect.left;
        if (left < left2) {
            if (!this.reverseOrder) {
                return -1;
            }
            return 1;
        }
        else if (left > left2) {
            if (!this.reverseOrder) {
                return 1;
            }
            return -1;
        }
        else {
            final int bottom = this.firstRect.bottom;
            final int bottom2 = this.secondRect.bottom;
            if (bottom < bottom2) {
                return -1;
            }
            if (bottom > bottom2) {
                return 1;
            }
            final int right = this.firstRect.right;
            final int right2 = this.secondRect.right;
            if (right < right2) {
                if (!this.reverseOrder) {
                    return -1;
                }
                return 1;
            }
            else if (right > right2) {
                if (!this.reverseOrder) {
                    return 1;
                }
                return -1;
            }
        }
        // Identical bounds compare as 0, so a stable sort keeps such nodes in their input order.
        return 0;
    }
}
