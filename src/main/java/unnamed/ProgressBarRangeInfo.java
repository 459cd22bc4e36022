/*
 * Value object that pairs a FloatRange with a fixed current value of 0.0 and 0 steps; DEFAULT uses
 * a default FloatRange. Because the other parts never change, equality and hashing depend only on
 * the range.
 */
package unnamed;

public final class ProgressBarRangeInfo {
    public static final ProgressBarRangeInfo DEFAULT = new ProgressBarRangeInfo(new FloatRange());
    public final FloatRange range;

    public ProgressBarRangeInfo(FloatRange range) {
        this.range = range;
        if (Float.isNaN(0.0F)) {
            ColorSpaces.throwIllegalArgumentMessage("current must not be NaN");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressBarRangeInfo)) {
            return false;
        }
        ProgressBarRangeInfo progressBarRangeInfo = (ProgressBarRangeInfo) obj;
        return this.range.equals(progressBarRangeInfo.range);
    }

    @Override
    public final int hashCode() {
        // The fixed current value 0.0 has float bits of 0, so a range hash of 5 gives (5 + 0) * 31
        // = 155.
        return (this.range.hashCode() + (Float.floatToIntBits(0.0F) * 31)) * 31;
    }

    @Override
    public final String toString() {
        return "ProgressBarRangeInfo(current=0.0, range=" + this.range + ", steps=0)";
    }
}
