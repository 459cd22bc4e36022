/*
 * Reads and writes raw memory at an object plus an offset through sun.misc.Unsafe. Doubles and
 * floats are stored as their long and int bit patterns, so values round-trip, except that
 * doubleToLongBits and floatToIntBits collapse NaNs to one canonical pattern. Boolean access goes
 * through UnsafeSupport, which picks the big- or little-endian helper.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final double getDouble(Object obj, long j) {
        return Double.longBitsToDouble(((Unsafe) this.unsafe).getLong(obj, j));
    }

    @Override
    public final float getFloat(Object obj, long j) {
        return Float.intBitsToFloat(((Unsafe) this.unsafe).getInt(obj, j));
    }

    @Override
    public final void putBoolean(Object obj, long j, boolean z) {
        // getBoolean tests the same flag, so a stored boolean is read back by the matching helper.
        if (UnsafeSupport.bigEndian) {
            UnsafeSupport.putBooleanBigEndian(obj, j, z);
        } else {
            UnsafeSupport.putBooleanLittleEndian(obj, j, z);
        }
    }

    @Override
    public final void putDouble(Object obj, long j, double d) {
        ((Unsafe) this.unsafe).putLong(obj, j, Double.doubleToLongBits(d));
    }

    @Override
    public final void putFloat(Object obj, long j, float f) {
        ((Unsafe) this.unsafe).putInt(obj, j, Float.floatToIntBits(f));
    }

    @Override
    public final boolean getBoolean(Object obj, long j) {
        return UnsafeSupport.bigEndian ? UnsafeSupport.getBooleanBigEndian(obj, j) : UnsafeSupport.getBooleanLittleEndian(obj, j);
    }
}
