/*
 * Value object for a count that must be greater than zero; zero or a negative value makes
 * construction fail with an argument error.
 */
package unnamed;

public final class PositiveCount {
    public final int count;

    public PositiveCount(int i) {
        this.count = i;
        if (i <= 0) {
            ErrorHelper.throwIllegalArgument(StringUtils2.wrapInt(i, "Provided count ", " should be larger than zero"));
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof PositiveCount) && this.count == ((PositiveCount) obj).count;
    }

    @Override
    public final int hashCode() {
        // Negating the count keeps hashCode consistent with equals, which compares only count; for
        // example, 3 hashes to -3.
        return -this.count;
    }
}
