/*
 * Immutable four-sided inset values with value equality, convertible to and from
 * android.graphics.Insets. Construction through of(), which union() and fromInsets() also use,
 * returns the shared EMPTY instance whenever all four sides are zero.
 */
package unnamed;

import android.graphics.Insets;

public final class EdgeInsets {

    public static final EdgeInsets EMPTY = new EdgeInsets(0, 0, 0, 0);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public EdgeInsets(int left, int top, int right, int bottom) {
        super();
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Takes the larger value on each side independently. For example, (1,0,5,2) with (3,4,0,2)
     * gives (3,4,5,2), and two all-zero inputs give EMPTY back.
     */
    public static EdgeInsets union(EdgeInsets first, EdgeInsets second) {
        int left = Math.max(first.left, second.left);
        int top = Math.max(first.top, second.top);
        int right = Math.max(first.right, second.right);
        return EdgeInsets.of(left, top, right, Math.max(first.bottom, second.bottom));
    }

    /**
     * All-zero input returns the shared EMPTY, so callers cannot count on a new object. equals()
     * still treats any two all-zero instances as equal.
     */
    public static EdgeInsets of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EdgeInsets.EMPTY;
        }
        return new EdgeInsets(left, top, right, bottom);
    }

    public static EdgeInsets fromInsets(Insets insets) {
        return EdgeInsets.of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public final Insets toInsets() {
        return Insets.of(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (EdgeInsets.class != o.getClass())) {
            return false;
        }
        EdgeInsets other = (EdgeInsets) o;
        if (this.bottom != other.bottom) {
            return false;
        }
        if (this.left != other.left) {
            return false;
        }
        if (this.right != other.right) {
            return false;
        }
        return this.top == other.top;
    }

    @Override
    public final int hashCode() {
        // Folds the four sides with multiplier 31 in left, top, right, bottom order. equals
        // compares all four sides, so equal values hash alike.
        return ((this.left * 0x1F + this.top) * 0x1F + this.right) * 0x1F + this.bottom;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Insets{left=");
        builder.append(this.left);
        builder.append(", top=");
        builder.append(this.top);
        builder.append(", right=");
        builder.append(this.right);
        builder.append(", bottom=");
        builder.append(this.bottom);
        builder.append('}');
        return builder.toString();
    }
}
