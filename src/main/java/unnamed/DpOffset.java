/*
 * Immutable pair of coordinates packed into one long, which is compared, hashed and printed
 * through that packed value.
 */
package unnamed;

public final class DpOffset {
    public final long packedValue;

    public DpOffset(long j3) {
        this.packedValue = j3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DpOffset)) {
            return false;
        }
        return this.packedValue == ((DpOffset) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        long j3 = this.packedValue;
        // XOR folds the high half into the low half so both coordinates affect the hash, as
        // Long.hashCode does.
        return (int) ((j3 >>> 32) ^ j3);
    }

    @Override
    public final String toString() {
        String str;
        long j3 = this.packedValue;
        // This exact packed value prints as DpOffset.Unspecified instead of as a coordinate pair.
        if (j3 == 9205357640488583168L) {
            str = "DpOffset.Unspecified";
        } else {
            // x is packed in the high 32 bits, y in the low 32 bits.
            StringBuilder sb = new StringBuilder("(");
            sb.append(DpText.format(Float.intBitsToFloat((int) (j3 >> 32))));
            sb.append(", ");
            sb.append(DpText.format(Float.intBitsToFloat((int) (j3 & 4294967295L))));
            sb.append(")");
            str = sb.toString();
        }
        return str;
    }
}
