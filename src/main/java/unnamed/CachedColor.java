/*
 * Immutable value that pairs a color int with the time it was recorded and a dark-mode flag.
 * Equality and hashing use all three fields, so two entries with the same color but different
 * timestamps are different keys.
 */
package unnamed;

public final class CachedColor {

    public final int color;

    public final long timestamp;

    public final boolean isDarkMode;

    /**
     * Arguments come in the order timestamp, color, dark-mode flag, which differs from the field
     * and toString order.
     */
    public CachedColor(long timestamp, int color, boolean isDarkMode) {
        this.color = color;
        this.timestamp = timestamp;
        this.isDarkMode = isDarkMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof CachedColor))
            return false;
        CachedColor cachedColor = (CachedColor) obj;
        if (this.color != cachedColor.color)
            return false;
        if (this.timestamp != cachedColor.timestamp)
            return false;
        return this.isDarkMode == cachedColor.isDarkMode;
    }

    @Override
    public final int hashCode() {
        // The hash is (31*color + folded timestamp)*31 + flag hash. The long timestamp is folded
        // to an int by XORing its high and low halves, and true or false add 1231 or 1237, as
        // Boolean.hashCode does.
        int i2 = this.color * 31;
        long j = this.timestamp;
        return ((i2 + ((int) (j ^ (j >>> 32)))) * 31) + (this.isDarkMode ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CachedColor(color=");
        builder.append(this.color);
        builder.append(", timestamp=");
        builder.append(this.timestamp);
        builder.append(", isDarkMode=");
        builder.append(this.isDarkMode);
        builder.append(")");
        return builder.toString();
    }
}
